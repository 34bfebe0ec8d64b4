// Stand-in for Google Play services' com.google.android.gms.common.api.Api (served only as an
// AAR): the handle of an API that a GoogleApiClient is built for.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api(String name) {
    }
}
