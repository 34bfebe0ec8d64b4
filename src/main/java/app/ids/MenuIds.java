package app.ids;

import org.welvitra.recentappswitcher.R;

/**
 * Menu resources the screens inflate.
 */
public abstract class MenuIds {
    public static int menu_collection = R.menu.menu_collection;
}
