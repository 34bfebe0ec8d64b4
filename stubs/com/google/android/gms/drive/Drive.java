// Stand-in for Google Drive's com.google.android.gms.drive.Drive (served only as an AAR; no Drive
// account is signed in here): the Drive API a client is built for, and its file picker.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;

public final class Drive {
    public static final Api<?> API = new Api<Object>("Drive.API");
    public static final DriveApi DriveApi = OpenFileActivityBuilder::new;

    private Drive() {
    }
}
