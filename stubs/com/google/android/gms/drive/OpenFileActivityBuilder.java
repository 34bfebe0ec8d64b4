// Stand-in for Google Drive's com.google.android.gms.drive.OpenFileActivityBuilder (served only as
// an AAR; no Drive account is signed in here): the picker needs a connected client, and none ever
// connects, so build() refuses as the real one does for a client that is not connected.
package com.google.android.gms.drive;

import android.content.IntentSender;
import com.google.android.gms.common.api.GoogleApiClient;

public class OpenFileActivityBuilder {
    public OpenFileActivityBuilder setMimeType(String[] mimeTypes) {
        return this;
    }

    public IntentSender build(GoogleApiClient client) {
        throw new IllegalStateException("Client must be connected");
    }
}
