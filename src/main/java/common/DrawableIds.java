package common;

import org.welvitra.recentappswitcher.R;

/**
 * The icons of the long-press dialog on an app.
 */
public abstract class DrawableIds {
    public static int internalStorage = R.drawable.ic_internal_storage;
    public static int manageApps = R.drawable.ic_manage_apps;
    public static int appInfo = R.drawable.ic_app_info;
}
