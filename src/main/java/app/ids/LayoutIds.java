package app.ids;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.layout ids that the code reads by name.
 */
public abstract class LayoutIds {
    public static int helpPage = R.layout.help_page;
    public static int ABOUT = R.layout.about;
}
