package app.ids;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access, which the recent-apps panel needs to read the apps last used.
 */
public abstract class UsageAccessHelper {
    /** The application context, handed over by the intro; shouldShowDialog reads through it. */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Whether usage access is still missing; false until a context was handed over. */
    public static boolean shouldShowDialog() {
        return appContext != null && !hasUsageAccess(appContext);
    }

    static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}
