// Stand-in for Play Billing's com.android.billingclient.api.PurchaseHistoryResponseListener (served only as an AAR).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
