// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseParams (served only as an AAR).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // A missing token is not checked, unlike Play Billing, which throws.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
