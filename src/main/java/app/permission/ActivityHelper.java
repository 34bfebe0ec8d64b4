package app.permission;

import android.app.Fragment;
import android.content.Intent;

/**
 * Starts a request's activity from a fragment, so that the result comes back to that fragment.
 */
public final class ActivityHelper {
    public static final Companion Companion = new Companion();

    private final Fragment fragment;

    private ActivityHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityHelper wrap(Fragment fragment) {
            return new ActivityHelper(fragment);
        }
    }
}
