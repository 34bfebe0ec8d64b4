/*
 * Settings screen for the edge panels: it shows each panel's on/off state and section titles, lets
 * the user drag panels into a new order, pick which stored quick action, circle favorite or grid
 * favorite set a panel uses, and flip two switches that cannot both be turned on. onCreate must
 * run loadPanelSettings before refreshPanels and setupList, because both read the enabled flags
 * and the "MyPrefsPanel" preferences it loads. A panel is identified by a number 0 to 7, shared by
 * panelKeys, panelEnabled, panelItems, choices and the digits of the stored order string. Drag
 * events travel from the ItemTouchHelper through dragCallback into the adapter and reorderPanels.
 * Chooser picks are written to the getPrefs file and shown again through refreshPanels.
 */
package org.welvitra.recentappswitcher.panelViewManager;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmResults;

import app.ids.RealmHelper;
import app.ids.ColorIds;
import app.ids.DrawableIds;
import app.ids.ResourceIds;
import app.ids.StringResIds;

import java.util.ArrayList;
import java.util.List;

import app.binding.SettingsSwitchesBinding;
import app.model.Node;
import app.mvp.ListState;

import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;
import org.welvitra.recentappswitcher.panelViewManager.recycler.RecyclerBannerView;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;

public class RecyclerBannerActivity extends AppCompatActivity {
    protected SettingsSwitchesBinding binding;
    private RecyclerBannerView bannerView;
    /**
     * Enabled flag per panel id 0 to 7, filled by loadPanelSettings and copied into the
     * EdgeManager items by refreshPanels.
     */
    private boolean[] panelEnabled = new boolean[8];
    /**
     * Preference key per panel id, handed to the banner view together with a "MyPrefsPanel"
     * editor.
     */
    private String[] panelKeys = new String[8];
    /**
     * Banner items in panel-id order, rebuilt on every refreshPanels call.
     */
    private List<EdgeManager> panelItems;
    /**
     * Order options indexed by panel id, so choices.get(n) is panel n.
     */
    private List<EdgeOrderPanel> choices;
    /**
     * The same options in display order; this list instance is the one given to the adapter.
     */
    private List<EdgeOrderPanel> orderedChoices;
    /**
     * Points at "MyPrefsPanel" once loadPanelSettings runs and is null before that, so loadOrder
     * and reorderPanels depend on that call coming first.
     */
    private SharedPreferences prefs;
    private OrderPanelAdapter adapter;

    /**
     * Opened when the activity is constructed and closed in onDestroy; the RealmResults returned
     * by queryChoices come from this instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * All three processors are given to ListState, but only dragCallback gets a subscriber, in
     * onCreate.
     */
    PublishProcessor dragCallback = PublishProcessor.create();
    PublishProcessor swipeCallback = PublishProcessor.create();
    PublishProcessor dismissCallback = PublishProcessor.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsSwitchesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.fifthSection.setOnClickListener(this::onQuickActionClick);
        binding.firstSection.setOnClickListener(this::onCircleFavoriteClick);
        binding.secondSection.setOnClickListener(this::onGridFavoriteClick);
        binding.thirdSection.setOnClickListener(this::onGridFavorite2Click);
        binding.sixthSection.setOnClickListener(this::onLeftToggleClick);
        binding.fourthSection.setOnClickListener(this::onEdgeToggleClick);

        bannerView = findViewById(ResourceIds.recyclerBanner);

        // Picks the storage permission to check by API level: READ_EXTERNAL_STORAGE below Android
        // 13 (TIRAMISU), READ_MEDIA_AUDIO from 13 on.
        int checkPermission = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU ?
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) :
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO);

        // A request goes out when either calendar access or the chosen storage permission is
        // missing; both branches use request code 1, and the newer branch adds READ_MEDIA_AUDIO to
        // the list.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                checkPermission != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CALENDAR,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CALENDAR,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_MEDIA_AUDIO},
                        1);
            }
        }
        // Order matters: loadPanelSettings sets prefs and panelEnabled, which refreshPanels and
        // setupList then read.
        loadPanelSettings();
        refreshPanels();
        setupList();

        // This local prefs is the getPrefs file, not the "MyPrefsPanel" field; both switches start
        // from its stored toggle values, false when unset.
        SharedPreferences prefs = getPrefs();
        boolean turnOnPanelLeft = prefs.getBoolean("turn_on_panel_left_key", false);
        binding.sixthSwitch.setChecked(turnOnPanelLeft);

        boolean openPanelByEdgePosition = prefs.getBoolean("open_panel_by_edge_position_key", false);
        binding.fourthSwitch.setChecked(openPanelByEdgePosition);

        // Each drag step first moves the item in the adapter, then rewrites the stored order with
        // the same from and to positions.
        dragCallback.subscribe(new Consumer() {
            public void onItemMoved(ListState.ItemSelection selection) {
                adapter.moveItem(selection.fromPosition, selection.toPosition);
                reorderPanels(selection.fromPosition, selection.toPosition);
            }

            @Override
            public void accept(Object value) {
                // Values pushed into dragCallback are cast to ListState.ItemSelection; a value of
                // any other type would throw ClassCastException here.
                onItemMoved((ListState.ItemSelection) value);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The binding is dropped and the Realm closed after the superclass teardown, so neither
        // the binding nor earlier query results may be used after this.
        super.onDestroy();
        binding = null;
        realm.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused and resumed along with the activity; the null checks cover a layout
        // where the banner view was not found.
        if (bannerView != null) bannerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView != null) bannerView.resume();
    }

    /**
     * Holds the selected panel ids and labels plus the two toggle flags, in a file separate from
     * "MyPrefsPanel", which holds the on/off states and the order.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", MODE_PRIVATE);
    }

    public void loadPanelSettings() {
        // These are the keys under which each panel's on/off state is stored in "MyPrefsPanel".
        // Index i matches the EdgeManager and EdgeOrderPanel with id i, and changing a key loses its
        // saved value.
        panelKeys[0] = "APE";
        panelKeys[1] = "PPE";
        panelKeys[2] = "TAE";
        panelKeys[3] = "TAE_2";
        panelKeys[4] = "MUSIC";
        panelKeys[5] = "CACULATOR";
        panelKeys[6] = "CALENDAR";
        panelKeys[7] = "COMPASS";

        prefs = getSharedPreferences("MyPrefsPanel", MODE_PRIVATE);

        // Panels 3, 4, 6 and 7 are off unless enabled; the rest are on.
        for (int i = 0; i < 8; i++) {
            if (i == 3 || i == 4 || i == 6 || i == 7) {
                panelEnabled[i] = prefs.getBoolean(panelKeys[i], false);
            } else {
                panelEnabled[i] = prefs.getBoolean(panelKeys[i], true);
            }
        }
    }

    public void setupList() {
        // choices is rebuilt here in id order and must exist before loadOrder, which looks its
        // entries up by id.
        choices = new ArrayList<>();
        choices.add(new EdgeOrderPanel(0, getString(StringResIds.panelQuickAction)));
        choices.add(new EdgeOrderPanel(1, getString(StringResIds.panelCircleFavorite)));
        choices.add(new EdgeOrderPanel(2, getString(StringResIds.panelGridFavorite)));
        choices.add(new EdgeOrderPanel(3, getString(StringResIds.panelGridFavorite2)));
        choices.add(new EdgeOrderPanel(4, getString(StringResIds.panelMusic)));
        choices.add(new EdgeOrderPanel(5, getString(StringResIds.panelCalculator)));
        choices.add(new EdgeOrderPanel(6, getString(StringResIds.panelCalendar)));
        choices.add(new EdgeOrderPanel(7, getString(StringResIds.panelCompass)));

        loadOrder();

        adapter = new OrderPanelAdapter(this, orderedChoices);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // ListState receives the three processors, and drag results reach the subscriber set up in
        // onCreate.
        new ItemTouchHelper(
                new ListState(dragCallback, swipeCallback, dismissCallback)
        ).attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Builds orderedChoices from the stored order string, which must hold at least eight digits 0
     * to 7; with no stored value the identity order "01234567" is used.
     */
    public void loadOrder() {
        // Each character of the stored order is the index of a panel option.
        String panelOrder = prefs.getString("order_panel_view_key", "01234567");

        orderedChoices = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // For "10234567" the first two parsed ids are 1 and 0, so circle favorite comes before
            // quick action. A non-digit throws NumberFormatException, an 8 or 9 makes choices.get
            // throw IndexOutOfBoundsException, and a string shorter than eight characters makes
            // substring throw.
            int choiceId = Integer.parseInt(panelOrder.substring(i, i + 1));
            orderedChoices.add(choices.get(choiceId));
        }
    }

    /**
     * Moves the digit at position from to position to in the stored order and saves the result;
     * equal positions leave the order untouched. Both branches rely on each digit appearing once,
     * so replace and replaceFirst hit only the intended run.
     */
    public void reorderPanels(int from, int to) {
        String order = prefs.getString("order_panel_view_key", "01234567");
        if (from < to) {
            // For "01234567" with from 0 and to 2, toString is "12" and fromString is "0". replace
            // gives "0034567" and replaceFirst then gives "12034567".
            String toString = order.substring(from + 1, to + 1);
            String fromString = order.substring(from, from + 1);
            String fixedString = order.replace(toString, fromString).replaceFirst(fromString, toString);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new string when the next drag step reads it.
            prefs.edit().putString("order_panel_view_key", fixedString).apply();
        } else if (from > to) {
            // For "01234567" with from 2 and to 0, toString is "01" and fromString is "2"; replace
            // gives "010134567" and replaceFirst then gives "20134567".
            String toString = order.substring(to, from);
            String fromString = order.substring(from, from + 1);
            String fixedString = order.replace(fromString, toString).replaceFirst(toString, fromString);
            prefs.edit().putString("order_panel_view_key", fixedString).apply();
        }
    }

    /**
     * Reads the chosen panel ids and labels from the getPrefs file, falling back to RealmHelper
     * defaults, then sets four section titles and rebuilds the banner items. It runs again after
     * each chooser pick, so a new label and intent take effect at once.
     */
    public void refreshPanels() {
        SharedPreferences prefs = getPrefs();
        String circleFavoritePanelId = prefs.getString("id_circle_favorite_panel", RealmHelper.defaultPanelId("circleFavorite_"));
        String quickActionPanelId = prefs.getString("id_quick_action_panel", RealmHelper.defaultPanelId("quickAction_"));
        String gridFavoritePanelId = prefs.getString("id_grid_favorite_panel", RealmHelper.defaultPanelId("gridFavorite_"));
        // The second grid panel falls back to the same "gridFavorite_" default as the first until
        // a pick is stored under its own key.
        String gridFavorite2PanelId = prefs.getString("id_grid_favorite_panel_2", RealmHelper.defaultPanelId("gridFavorite_"));

        Intent circleFavoriteIntent = CircleFavoriteSettingView.createIntent(this, circleFavoritePanelId);
        Intent quickActionIntent = QuickActionSettingView.createIntent(this, quickActionPanelId);
        Intent gridFavoriteIntent = GridFavoriteSettingView.createIntent(this, gridFavoritePanelId);
        Intent gridFavoriteIntent2 = GridFavoriteSettingView.createIntent(this, gridFavorite2PanelId);

        // Default labels come from RealmHelper.buildLabel with the panel type's string resource
        // and 1L.
        String circleFavoriteTitle = prefs.getString("label_circle_favorite_panel", RealmHelper.buildLabel(getString(StringResIds.circleFavorite), 1L));
        String quickActionTitle = prefs.getString("label_quick_action_panel", RealmHelper.buildLabel(getString(StringResIds.quickAction), 1L));
        String gridFavoriteTitle = prefs.getString("label_grid_favorite_panel", RealmHelper.buildLabel(getString(StringResIds.gridFavorite), 1L));
        String gridFavoriteTitle2 = prefs.getString("label_grid_favorite_2_panel", RealmHelper.buildLabel(getString(StringResIds.gridFavorite), 1L));

        binding.firstTitle.setText(circleFavoriteTitle);
        binding.fifthTitle.setText(quickActionTitle);
        binding.thirdTitle.setText(gridFavoriteTitle);
        binding.fourthTitle.setText(gridFavoriteTitle2);

        // This "MyPrefsPanel" editor is passed to the banner view with panelKeys, so both use the
        // same on/off keys that loadPanelSettings reads.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsPanel", MODE_PRIVATE).edit();
        editor.apply();
        panelItems = new ArrayList<>();
        // Items are added in panel-id order 0 to 7 to match panelKeys and panelEnabled by index;
        // the music, calculator, calendar and compass panels get no settings intent.
        panelItems.add(new EdgeManager(DrawableIds.panelQuickActionIcon, getString(StringResIds.panelQuickAction), panelEnabled[0], quickActionIntent));
        panelItems.add(new EdgeManager(DrawableIds.panelCircleFavoriteIcon, getString(StringResIds.panelCircleFavorite), panelEnabled[1], circleFavoriteIntent));
        panelItems.add(new EdgeManager(DrawableIds.panelGridFavoriteIcon, getString(StringResIds.panelGridFavorite), panelEnabled[2], gridFavoriteIntent));
        panelItems.add(new EdgeManager(DrawableIds.panelGridFavoriteIcon, getString(StringResIds.panelGridFavorite2), panelEnabled[3], gridFavoriteIntent2));
        panelItems.add(new EdgeManager(DrawableIds.panelMusicIcon, getString(StringResIds.panelMusic), panelEnabled[4], null));
        panelItems.add(new EdgeManager(DrawableIds.panelCalculatorIcon, getString(StringResIds.panelCalculator), panelEnabled[5], null));
        panelItems.add(new EdgeManager(DrawableIds.panelCalendarIcon, getString(StringResIds.panelCalendar), panelEnabled[6], null));
        panelItems.add(new EdgeManager(DrawableIds.panelCompassIcon, getString(StringResIds.panelCompass), panelEnabled[7], null));

        // Both bind calls receive the same list, editor and keys; bindPanelsAt is also given
        // position 3.
        bannerView.bindPanels(panelItems, editor, panelKeys);
        bannerView.bindPanelsAt(3, panelItems, editor, panelKeys);
    }

    private void onQuickActionClick(View v) {
        pickQuickAction();
    }

    /**
     * Each pick method queries the stored nodes of one type and opens the chooser; the flag is
     * true only for the second grid panel, whose choice is saved under separate keys.
     */
    void pickQuickAction() {
        showPanelChooser(queryChoices("quickAction_"), "quickAction_", false);
    }

    private void onCircleFavoriteClick(View v) {
        pickCircleFavorite();
    }

    private void onGridFavoriteClick(View v) {
        pickGridFavorite();
    }

    private void onGridFavorite2Click(View v) {
        pickGridFavorite2();
    }

    private void onLeftToggleClick(View v) {
        toggleLeftPanel();
    }

    private void onEdgeToggleClick(View v) {
        toggleEdgePosition();
    }

    void pickCircleFavorite() {
        showPanelChooser(queryChoices("circleFavorite_"), "circleFavorite_", false);
    }

    void pickGridFavorite() {
        showPanelChooser(queryChoices("gridFavorite_"), "gridFavorite_", false);
    }

    void pickGridFavorite2() {
        showPanelChooser(queryChoices("gridFavorite_"), "gridFavorite_", true);
    }

    /**
     * Flips the left-panel flag; turning it on also clears the edge-position flag and its switch,
     * while turning it off leaves the other flag as it was, so these toggles never switch both on.
     */
    void toggleLeftPanel() {
        SharedPreferences pref = getPrefs();
        boolean value = pref.getBoolean("turn_on_panel_left_key", false);
        pref.edit().putBoolean("turn_on_panel_left_key", !value).apply();
        binding.sixthSwitch.setChecked(!value);
        if (!value) {
            pref.edit().putBoolean("open_panel_by_edge_position_key", false).apply();
            binding.fourthSwitch.setChecked(false);
        }
        // RealmHelper.notifyPanelsChanged runs after every flip, whether it turns the flag on or
        // off.
        RealmHelper.notifyPanelsChanged(this);
    }

    /**
     * Mirror of toggleLeftPanel: turning edge-position mode on clears the left-panel flag and its
     * switch.
     */
    void toggleEdgePosition() {
        SharedPreferences pref = getPrefs();
        boolean value = pref.getBoolean("open_panel_by_edge_position_key", false);
        pref.edit().putBoolean("open_panel_by_edge_position_key", !value).apply();
        binding.fourthSwitch.setChecked(!value);
        if (!value) {
            pref.edit().putBoolean("turn_on_panel_left_key", false).apply();
            binding.sixthSwitch.setChecked(false);
        }
        RealmHelper.notifyPanelsChanged(this);
    }

    /**
     * Returns the Node records whose type equals the given prefix, in Realm's result order; any
     * other type gives null.
     */
    public RealmResults queryChoices(String type) {
        switch (type) {
            case "quickAction_": return realm.where(Node.class).equalTo("type", "quickAction_").findAll();
            case "circleFavorite_": return realm.where(Node.class).equalTo("type", "circleFavorite_").findAll();
            case "gridFavorite_": return realm.where(Node.class).equalTo("type", "gridFavorite_").findAll();
        }
        return null;
    }

    public void showPanelChooser(RealmResults items, final String type, boolean isLeft) {
        // This choices array shadows the field and holds the titles in result order, so a list
        // position indexes both the array and items.
        CharSequence[] choices = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            choices[i] = ((Node) items.get(i)).getTitle();
        }

        MaterialSimpleListAdapter picker = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem item) {
                SharedPreferences pref = getPrefs();
                switch (type) {
                    case "quickAction_":
                        // The node is found again by a label equal to the picked title, and its id
                        // plus that title are saved; if several nodes share the label, findFirst
                        // takes the first match.
                        pref.edit().putString("id_quick_action_panel", ((Node) items.where().equalTo("label", choices[position].toString()).findFirst()).getId()).apply();
                        pref.edit().putString("label_quick_action_panel", choices[position].toString()).apply();
                        break;
                    case "circleFavorite_":
                        pref.edit().putString("id_circle_favorite_panel", ((Node) items.where().equalTo("label", choices[position].toString()).findFirst()).getId()).apply();
                        pref.edit().putString("label_circle_favorite_panel", choices[position].toString()).apply();
                        break;
                    case "gridFavorite_":
                        // isLeft sends the pick to the second grid panel's keys instead of the
                        // first panel's.
                        if (isLeft) {
                            pref.edit().putString("id_grid_favorite_panel_2", ((Node) items.where().equalTo("label", choices[position].toString()).findFirst()).getId()).apply();
                            pref.edit().putString("label_grid_favorite_2_panel", choices[position].toString()).apply();
                        } else {
                            pref.edit().putString("id_grid_favorite_panel", ((Node) items.where().equalTo("label", choices[position].toString()).findFirst()).getId()).apply();
                            pref.edit().putString("label_grid_favorite_panel", choices[position].toString()).apply();
                        }
                        break;
                }
                // refreshPanels rereads these keys, so the section titles and intents are updated
                // before the dialog closes.
                refreshPanels();
                dialog.dismiss();
            }
        });

        // A type outside the three cases keeps icon 0.
        int icon = 0;
        switch (type) {
            case "quickAction_":
                icon = DrawableIds.quickActionIcon;
                break;
            case "circleFavorite_":
                icon = DrawableIds.circleFavoriteIcon;
                break;
            case "gridFavorite_":
                icon = DrawableIds.gridFavoriteIcon;
                break;
        }

        // One list entry per node, added in the same order as the choices array, which keeps
        // position lookups in the callback aligned.
        for (Node item : (Iterable<Node>) items) {
            picker.add(new MaterialSimpleListItem.Builder(this)
                    .content(item.getTitle())
                    .icon(icon)
                    .iconPadding(4)
                    .backgroundColor(getResources().getColor(ColorIds.dialogBackground))
                    .build());
        }

        // The dialog sets no title text or buttons; the item callback saves the pick and dismisses
        // it.
        new MaterialDialog.Builder(this)
                .adapter(picker, null)
                .backgroundColor(getResources().getColor(ColorIds.dialogBackground))
                .titleColor(getResources().getColor(ColorIds.dialogButton))
                .itemsColor(getResources().getColor(ColorIds.dialogText))
                .show();
    }
}
