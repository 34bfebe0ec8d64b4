package app.ids;

import android.os.Build;

/**
 * The app's shared helper. Members come in with the jobs that call them.
 */
public abstract class RealmHelper {

    /**
     * Joins a type prefix such as "circleFavorite_" and a number into a stored key.
     */
    public static String buildKey(String prefix, long id) {
        return prefix + id;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Whether the intro shows its permission page; IntroActivity sets it as its pages change. */
    private static boolean permissionStep;

    public static void setPermissionStep(boolean step) {
        permissionStep = step;
    }

    public static boolean isPermissionStep() {
        return permissionStep;
    }

    /** The edges need both: drawing over other apps, and usage access for the recent apps. */
    public static boolean isPermissionGranted(android.app.Activity activity) {
        return android.provider.Settings.canDrawOverlays(activity) && UsageAccessHelper.hasUsageAccess(activity);
    }

    /** Tells what is still missing, overlay first, with a button to its settings screen. */
    public static void showPermissionRequest(android.app.Activity activity) {
        boolean overlay = android.provider.Settings.canDrawOverlays(activity);
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(StringResIds.permissionRequestTitle)
                .content(overlay ? StringResIds.usageDialogContent : StringResIds.overlayPermissionMissing)
                .positiveText(StringResIds.usageDialogPositive)
                .negativeText(StringResIds.usageDialogNegative)
                .onPositive((dialog, which) -> activity.startActivity(overlay
                        ? new android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        : new android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                android.net.Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }
}
