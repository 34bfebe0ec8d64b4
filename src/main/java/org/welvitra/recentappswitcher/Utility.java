package org.welvitra.recentappswitcher;

import android.content.Context;
import android.content.Intent;

/**
 * The app's shared static helpers. Members come in with the jobs that call them.
 */
public abstract class Utility {

    /**
     * A user is free until the billing check has stored the pro purchase as "realmsm".
     */
    public static boolean isFree(Context context) {
        return !context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE)
                .getBoolean("realmsm", false);
    }

    /**
     * Starts the app anew from its launcher screen, on a cleared task, so every screen reads the
     * stored state again.
     */
    public static void rebootApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
