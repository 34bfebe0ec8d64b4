// Stand-in for Play Billing's com.android.billingclient.api.Purchase (served only as an AAR): a purchase the stand-in client never makes.
package com.android.billingclient.api;

public class Purchase {
    private Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.UNSPECIFIED_STATE;
    }

    public String getPurchaseToken() {
        return "";
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
