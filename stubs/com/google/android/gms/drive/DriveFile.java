// Stand-in for Google Drive's com.google.android.gms.drive.DriveFile (served only as an AAR; no
// Drive account is signed in here): the handle of a file on Drive.
package com.google.android.gms.drive;

public interface DriveFile {
}
