/*
 * Keeps raw dimension resource ids as literal ints, plus two style ids taken from R.style.
 */
package app.ids;

import org.welvitra.recentappswitcher.R;

public abstract class DimenResIds {

    public static int
            dimenResIda = 2132017158,
            dimenResIdb = 2132017175,
            dimenResIdc = 2132017466;

    /**
     * This is the same R.style value as ThemeResIds.dialogTheme.
     */
    public static int dialogTheme = R.style.dialogTheme;

    // The trigger-zone dialog's theme
    public static int settings_height = R.style.triggerZoneDialog;
}
