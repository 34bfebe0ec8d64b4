// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (served only
// as an AAR). No Google account is signed in here: connect() reports SIGN_IN_REQUIRED to the
// failure listener on the main thread, and the client never connects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract boolean isConnected();

    public static final class Builder {
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        /**
         * The API is ignored here, whereas the real builder records it and its build() throws if
         * no API was added.
         */
        public Builder addApi(Api<?> api) {
            return this;
        }

        /**
         * The callbacks are dropped here, whereas the real builder registers them.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            final OnConnectionFailedListener listener = failedListener;
            return new GoogleApiClient() {
                @Override
                public void connect() {
                    if (listener == null) return;
                    new Handler(Looper.getMainLooper()).post(() ->
                            listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED)));
                }

                @Override
                public boolean isConnected() {
                    return false;
                }
            };
        }
    }
}
