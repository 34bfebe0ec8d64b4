package app;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.style ids that the code reads by name.
 */
public abstract class StyleResIds {
    public static int dialogTheme = R.style.dialogTheme;
}
