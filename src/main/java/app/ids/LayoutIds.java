package app.ids;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.layout ids that the code reads by name.
 */
public abstract class LayoutIds {
    public static int intro = R.layout.intro;
    public static int permissionFragment = R.layout.permissionFragment;
}
