// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (served only as
// an AAR): why a GoogleApiClient did not connect.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
