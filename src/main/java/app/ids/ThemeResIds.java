/*
 * Holds theme resource ids as literal ints, plus one style id taken from R.style.
 */
package app.ids;

import org.welvitra.recentappswitcher.R;

public abstract class ThemeResIds {
    public static int
            themeResIdA = 2131689473,
            themeResIdB = 2131689481,
            themeResIdC = 2131689483,
            themeResIdD = 2131689484;

    // The grid editor's dialogs
    public static int dialogTheme = R.style.dialogTheme;
}
