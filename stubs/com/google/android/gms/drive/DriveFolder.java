// Stand-in for Google Drive's com.google.android.gms.drive.DriveFolder (served only as an AAR; no
// Drive account is signed in here).
package com.google.android.gms.drive;

public interface DriveFolder {
    String MIME_TYPE = "application/vnd.google-apps.folder";
}
