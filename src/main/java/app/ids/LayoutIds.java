package app.ids;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.layout ids that the code reads by name.
 */
public abstract class LayoutIds {

    public static int iconPackList = R.layout.icon_pack_list;
    public static int seekBarDialog = R.layout.seek_bar_dialog;
}
