// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (served only as an AAR).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
