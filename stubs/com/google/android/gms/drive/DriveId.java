// Stand-in for Google Drive's com.google.android.gms.drive.DriveId (served only as an AAR; no
// Drive account is signed in here): the id of a Drive file or folder that a picker hands back.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveId implements Parcelable {
    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    private final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    public DriveFile asDriveFile() {
        return new DriveFile() {
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
    }
}
