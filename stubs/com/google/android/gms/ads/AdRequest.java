// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (served only as an AAR): a request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
