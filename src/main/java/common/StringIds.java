package common;

import org.welvitra.recentappswitcher.R;

/**
 * Resource ids that the panel action dialogs read by name: the dialogs' layouts.
 */
public abstract class StringIds {
    public static int barRotationVolumeDialog = R.layout.bar_rotation_volume_dialog;
    public static int chooseHoldIconAppDialog = R.layout.choose_hold_icon_app_dialog;
}
