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

    // Set items
    public static int layoutSetItems = R.layout.set_items;

    // Pickers: the picker page and its rows.
    public static int searchEmpty = R.layout.search_empty;
    public static int LIST_ITEM = R.layout.picker_item;
    public static int searchResultItem = R.layout.picker_item;
    public static int contactItem = R.layout.picker_item;
    public static int SHORTCUT_ITEM = R.layout.picker_item;
    public static int itemShortcutList = R.layout.picker_item;
    public static int appItem = R.layout.picker_item;
    public static int LIST_ITEM_LAYOUT = R.layout.picker_item;

    // The sticker grid
    public static int imageGridItem = R.layout.image_grid_item;

    // The grid editor
    public static int settings_page = R.layout.settings_page;
    public static int dialog_edit_item = R.layout.dialog_edit_item;

    // QR scanner and result dialogs, recordings list and its rows
    public static int qrScannerDialog = R.layout.qr_scanner_dialog;
    public static int qrResultDialog = R.layout.qr_result_dialog;
    public static int recordingListActivity = R.layout.recording_list;
    public static int trackItem = R.layout.track_item;

    // The panel manager
    public static int settingsSwitches = R.layout.settings_switches;

    // The circle favourite and recent panel editors
    public static int collectionSetting = R.layout.collection_setting;

    // The quick-action editor
    public static int quickActionSetting = R.layout.quick_action_setting;

    // The add-to-folder dialogs' list, the folder editor's rows and the other rows of
    // app/shortcut/list.
    public static int searchList = R.layout.search_list;
    public static int toolbarProgress = R.layout.toolbar_progress;
    public static int layoutLabelIcon = R.layout.label_icon;
    public static int layoutLabelIconAlt = R.layout.label_icon_alt;
    public static int layoutIconText = R.layout.icon_text;
    public static int layoutIconTextCompact = R.layout.icon_text_compact;

    // The icon grid's cell (icons.IconAdapter) and the merge screen's image cell
    public static int iconOnly = R.layout.icon_only;
    public static int image_item = R.layout.image_item;

    // The main screen, the General tab's review card, the edge icon picker
    public static int main_drawer = R.layout.main_drawer;
    public static int reviewRequestCard = R.layout.review_request_card;
    public static int iconPickerDialog = R.layout.icon_picker_dialog;
    public static int iconItem = R.layout.icon_item;

    // The panel action dialogs
    public static int layout_volume_dialog = R.layout.volume_dialog;
    public static int layoutRemoveEdgeDialog = R.layout.remove_edge_dialog;
    public static int audioDialog = R.layout.audio_dialog;

    // The music panel's rows
    public static int trackListItem = R.layout.track_list_item;
    public static int emptyListItem = R.layout.empty_list_item;
}
