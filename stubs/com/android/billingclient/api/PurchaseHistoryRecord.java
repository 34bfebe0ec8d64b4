// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryRecord (served only as an AAR): a past purchase of one sku; the stand-in's history never holds one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class PurchaseHistoryRecord {
    private final String sku;

    PurchaseHistoryRecord(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public String getPurchaseToken() {
        return "test-token-" + sku;
    }
}
