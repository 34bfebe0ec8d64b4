// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (served only as an AAR): the status of an initialization with no ad adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
