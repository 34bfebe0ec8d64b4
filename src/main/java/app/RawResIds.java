package app;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.raw ids that the code reads by name.
 */
public abstract class RawResIds {
    public static int beep = R.raw.beep;
}
