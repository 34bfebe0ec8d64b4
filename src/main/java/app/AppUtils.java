package app;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Opens the system accessibility settings; the result comes back with requestCode.
     */
    public static void openAccessibilitySettings(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }
}
