package common;

import org.welvitra.recentappswitcher.R;

/**
 * Themes of the panel action dialogs.
 */
public abstract class AppThemeStyles {
    public static int dialogTheme = R.style.PanelDialogTheme;
}
