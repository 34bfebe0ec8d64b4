// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsResponseListener (served only as an AAR).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
