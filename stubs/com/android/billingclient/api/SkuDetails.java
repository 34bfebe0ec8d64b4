// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (served only as an AAR): a product the store lists.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
