// Stand-in for Google Drive's com.google.android.gms.drive.DriveApi (served only as an AAR; no
// Drive account is signed in here).
package com.google.android.gms.drive;

public interface DriveApi {
    OpenFileActivityBuilder newOpenFileActivityBuilder();
}
