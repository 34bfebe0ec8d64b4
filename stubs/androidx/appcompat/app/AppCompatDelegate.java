// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX is served only as an AAR): the default night mode that the app sets, applied as AppCompat applies it (the night bit of each activity's configuration; the created activities recreated when it changes).
package androidx.appcompat.app;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.res.Configuration;
import java.util.ArrayList;
import java.util.List;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;
    static final List<Activity> created = new ArrayList<>();

    public static void setDefaultNightMode(int mode) {
        if (mode == defaultNightMode) return;
        defaultNightMode = mode;
        // Activities of an application instance that is gone (an earlier test's) are dropped.
        created.removeIf(activity -> activity.getApplication() != ActivityThread.currentApplication());
        for (Activity activity : created) activity.recreate();
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** Gives a new activity the night bit of the default mode; unspecified follows the system. */
    static void applyNightMode(Activity activity) {
        if (defaultNightMode == MODE_NIGHT_UNSPECIFIED) return;
        Configuration night = new Configuration();
        night.uiMode = defaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        activity.applyOverrideConfiguration(night);
    }
}
