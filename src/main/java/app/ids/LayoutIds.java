package app.ids;

import org.welvitra.recentappswitcher.R;

/**
 * Static aliases for the R.layout ids that the code reads by name.
 */
public abstract class LayoutIds {
    public static int appListItem = R.layout.appListItem;
    public static int compactAppListItem = R.layout.compactAppListItem;
    public static int selectableItem = R.layout.selectableItem;
    public static int selectableIconItem = R.layout.selectableIconItem;
    public static int selectableActionItem = R.layout.selectableActionItem;
    public static int itemLayout = R.layout.itemLayout;
    public static int frame = R.layout.frame;
    public static int adRecycler = R.layout.adRecycler;
    public static int colorSettings = R.layout.colorSettings;

    public static int iconPackList = R.layout.icon_pack_list;
    public static int seekBarDialog = R.layout.seek_bar_dialog;
    public static int intro = R.layout.intro;
    public static int permissionFragment = R.layout.permissionFragment;
    public static int helpPage = R.layout.help_page;
    public static int ABOUT = R.layout.about;

    // J28 set items
    public static int layoutSetItems = R.layout.set_items;

    // Group A, pickers (J29-J33): the picker page and its rows.
    public static int searchEmpty = R.layout.search_empty;
    public static int LIST_ITEM = R.layout.picker_item;
    public static int searchResultItem = R.layout.picker_item;
    public static int contactItem = R.layout.picker_item;
    public static int SHORTCUT_ITEM = R.layout.picker_item;
    public static int itemShortcutList = R.layout.picker_item;
    public static int appItem = R.layout.picker_item;
    public static int LIST_ITEM_LAYOUT = R.layout.picker_item;

    // Group D (issue 8): the sticker grid
    public static int imageGridItem = R.layout.image_grid_item;

    // Group C (issue 8): the grid editor (J21)
    public static int settings_page = R.layout.settings_page;
    public static int dialog_edit_item = R.layout.dialog_edit_item;

    // Issue 9: the icon grid's cell (icons.IconAdapter) and the merge screen's image cell
    public static int iconOnly = R.layout.icon_only;
    public static int image_item = R.layout.image_item;
}
