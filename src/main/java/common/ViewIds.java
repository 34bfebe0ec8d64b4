/*
 * Copies R.id values into static fields, set once when the class is first used, so dialog code
 * reaches its view ids through one class. They are plain ints, so a wrong id shows up only as a
 * null view at lookup.
 */
package common;

import org.welvitra.recentappswitcher.R;

/**
 * The view ids of the panel action dialogs.
 */
public abstract class ViewIds {
    public static int barLeftIcon = R.id.bar_left_icon;
    public static int barRightIcon = R.id.bar_right_icon;
    public static int recentLeftIcon = R.id.recent_left_icon;
    public static int recentRightIcon = R.id.recent_right_icon;
    public static int barVolumeUpIcon = R.id.bar_volume_up_icon;
    public static int barVolumeDownIcon = R.id.bar_volume_down_icon;
    public static int internalStorageIcon = R.id.internal_storage_icon;
    public static int manageAppsIcon = R.id.manage_apps_icon;
    public static int appDetailsIcon = R.id.app_details_icon;
}
