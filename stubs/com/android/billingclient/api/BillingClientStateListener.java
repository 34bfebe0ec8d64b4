// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (served only as an AAR).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
