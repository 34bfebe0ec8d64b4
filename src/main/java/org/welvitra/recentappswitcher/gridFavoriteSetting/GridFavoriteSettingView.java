/*
 * Activity screen that shows and edits the settings of one grid collection, combining values from
 * the Node handed to bindCollection with app-wide flags kept in the activity's SharedPreferences.
 * Row taps either change preferences and open dialogs right here, or call the presenter, which
 * calls back through the FavoriteGridView methods to open pickers and dialogs. Choices return to
 * the presenter through direct calls (onModeChanged, onPositionSelected, onIndexChanged) or
 * through PublishProcessor subjects. The binding is read right after super.onCreate, so the base
 * onCreate must already have run setupLayout. Banner ads load only for free users and follow the
 * activity's pause, resume and destroy calls.
 */
package org.welvitra.recentappswitcher.gridFavoriteSetting;

import app.binding.SettingsPageBinding;
import app.common.SpacingDecoration;
import app.di.ActivityModule;
import app.ids.AttrIds;
import app.ids.AppConstants;
import app.ids.DimenResIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.ids.StringResIds;
import injection.FavoriteModule;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.utils.extensionFunction.ViewKtKt;
import app.injection.FavoriteSettingComponent;
import app.model.Node;
import app.shortcuts.ItemsActivity;
import app.shortcuts2.ShortcutsFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import io.reactivex.processors.PublishProcessor;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Also acts as the color picker's listener, so the picker's result comes back to this activity
 * through onColorSelected.
 */
public class GridFavoriteSettingView extends ItemsActivity implements FavoriteGridPresenter.FavoriteGridView, ColorPickerDialogListener {

    /**
     * Assigned only in initAds, so the lifecycle methods below check it for null before using it.
     */
    public AdView adView;
    protected SettingsPageBinding binding;

    /**
     * Narrows the inherited presenter; a presenter that is not a FavoriteGridPresenter would throw
     * ClassCastException on the first call.
     */
    private FavoriteGridPresenter presenter() {
        return (FavoriteGridPresenter) presenter;
    }


    /**
     * Stores the id under the "collectionId" extra; a null id is put into the intent as it is.
     */
    public static Intent createIntent(Context context, String collectionId) {
        Intent intent = new Intent(context, GridFavoriteSettingView.class);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component gets this activity and the inherited collectionId, so collectionId must be
        // set before injection runs.
        FavoriteSettingComponent.builder().activityModule(new ActivityModule(this)).favoriteModule(new FavoriteModule(this, collectionId))
                .build()
                .inject(this);
    }

    @Override
    protected void setupLayout() {
        // Hands the title, list and add-button views to the inherited fields; the add button is
        // the layout's close button view.
        binding = SettingsPageBinding.inflate(getLayoutInflater());
        titleView = binding.secondRowText;
        recyclerView = binding.recyclerView;
        addButton = binding.closeButton;
        setContentView(binding.getRoot());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows wired to toggleGridNameMode, toggleInstantGrid, the color picker and the options
        // dialog are handled locally; the other rows go through the presenter.
        binding.fourteenthRow.setOnClickListener(this::onHighlightColorClick);
        binding.sixthRow.setOnClickListener(this::onOptionsClick);
        binding.ninthRow.setOnClickListener(this::onPermissionClick);
        binding.firstRow.setOnClickListener(this::onStartClick);
        binding.eleventhRow.setOnClickListener(this::onItemClick);
        binding.thirdRow.setOnClickListener(this::onThirdRowClick);
        binding.fifteenthRow.setOnClickListener(this::onFifteenthRowClick);
        binding.eighthRow.setOnClickListener(this::onEighthRowClick);
        binding.thirteenthRow.setOnClickListener(this::onThirteenthRowClick);
        binding.twelfthRow.setOnClickListener(this::onInstantGridClick);
        binding.seventhRow.setOnClickListener(this::onGridNameClick);
        binding.secondRow.setOnClickListener(this::onBackClick);

        RealmHelper.applyTextStyle(binding.ninthRowText);
        RealmHelper.applyTextStyle(binding.titleText);

        // Runs last because initAds looks up the ad view in the content view set by setupLayout.
        initAds();
    }

    private void onHighlightColorClick(View view) {
        showColorPicker();
    }

    private void onOptionsClick(View view) {
        onOptionsClickInner();
    }

    private void onGridNameClick(View view) {
        toggleGridNameMode();
    }

    private void onBackClick(View view) {
        presenterStart();
    }

    private void onPermissionClick(View view) {
        onPermissionInner();
    }

    private void onStartClick(View view) {
        onStartInner();
    }

    private void onItemClick(View view) {
        onItemClickInner();
    }

    private void onThirdRowClick(View view) {
        onThirdRowClickInner();
    }

    private void onFifteenthRowClick(View view) {
        onFifteenthRowClickInner();
    }

    private void onEighthRowClick(View view) {
        onEighthRowClickInner();
    }

    private void onThirteenthRowClick(View view) {
        onThirteenthRowClickInner();
    }

    private void onInstantGridClick(View view) {
        toggleInstantGrid();
    }

    /**
     * Flips the stored flag, where missing counts as false: an unset key is read as false, true is
     * written, and the switch is checked. apply updates the in-memory value at once and writes to
     * disk in the background.
     */
    void toggleGridNameMode() {
        SharedPreferences pref = getPreferences();
        boolean isOn = pref.getBoolean("mode_grid_name_key", false);
        pref.edit().putBoolean("mode_grid_name_key", !isOn).apply();
        binding.enableSwitch.setChecked(!isOn);
        // Unlike toggleInstantGrid, this toggle also refreshes grid names, because the flag
        // changes how they are shown.
        RealmHelper.refreshGridNames(this);
    }

    /**
     * Same read, negate, write and mirror steps as toggleGridNameMode, but nothing else is
     * refreshed.
     */
    void toggleInstantGrid(){
        SharedPreferences pref = getPreferences();
        boolean isOn = pref.getBoolean("start_instant_grid_key", false);
        pref.edit().putBoolean("start_instant_grid_key", !isOn).apply();
        binding.secondSwitch.setChecked(!isOn);
    }

    @Override
    public void bindCollection(Node node) {
        super.bindCollection(node);

        binding.subtitleText.setText(String.valueOf(node.getCount()));

        binding.tenthRowText.setText(String.valueOf(node.getWidth()));

        binding.eleventhRowText.setText(String.valueOf(node.getHeight()));

        // Only modes 0 and 1 have labels; any other value leaves the mode row with empty text.
        int mode = node.getMode();
        String modeText = "";
        switch (mode) {
            case 0:
                modeText = getString(StringResIds.firstModeLabel);
                break;
            case 1:
                modeText = getString(StringResIds.secondModeLabel);
                break;
        }
        binding.eighthRowText.setText(modeText);

        binding.fifteenthRowText.setText(String.valueOf(node.getSpace()));

        binding.thirdRowText.setText(String.valueOf(node.getRows()));

        // A missing stayOnScreen value counts as enabled, so both the switch and the label show
        // on.
        boolean enabled = node.getStayOnScreen() != null ? node.getStayOnScreen() : true;
        binding.thirdSwitch.setChecked(enabled);
        binding.thirteenthRowText.setText(enabled ? getString(StringResIds.enabledOnLabel) : getString(StringResIds.enabledOffLabel));

        // The preference-backed switches are read again on every bind, so they match the stored
        // flags even when the switches were changed elsewhere.
        SharedPreferences pref = getPreferences();
        boolean shouldStartInGrid = pref.getBoolean("start_instant_grid_key", false);
        binding.secondSwitch.setChecked(shouldStartInGrid);

        boolean isGridNameModeOn = pref.getBoolean("mode_grid_name_key", false);
        binding.enableSwitch.setChecked(isGridNameModeOn);

        // The string "no" stands for no long-press collection and is shown as the none label; any
        // other value is shown as it is.
        String longSwipeAction = pref.getString("long_press_id_grid", "no");
        if (longSwipeAction.equals("no")) {
            binding.fourthRowText.setText(getString(StringResIds.noneLabel));
        } else {
            binding.fourthRowText.setText(longSwipeAction);
        }

        updateHighlightColor();


    }


    @Override
    public void showPositionPicker(PublishProcessor subject, String current) {
        // The dialog starts at the current selection; the subject is passed as setSubject's second
        // argument with null as the first.
        ShortcutsFragment fragment = ShortcutsFragment.newInstance(current);
        fragment.setSubject(null, subject);
        fragment.show(getSupportFragmentManager(), "chooseLongPressCollection");
    }

    @Override
    public void showSecondPicker(int firstPicker, int secondPicker, int current, PublishProcessor subject) {
        // Passes the bounds and current value to the shared number picker with a "dp" unit and
        // this picker's own title, and hands on the subject it was given.
        RealmHelper.showNumberPicker(firstPicker, secondPicker, current, "dp", getString(StringResIds.secondPickerTitle), subject, this);
    }

    @Override
    public void setSelectedPosition(int position) {
        gridLayoutManager.scrollToPosition(position);
    }

    @Override
    public void showFirstPicker(int firstPicker, int secondPicker, int current, PublishProcessor subject) {
        RealmHelper.showNumberPicker(firstPicker, secondPicker, current, "dp", getString(StringResIds.firstPickerTitle), subject, this);
    }

    @Override
    public void showSizePicker(int firstPicker, int secondPicker, int current, PublishProcessor subject) {
        RealmHelper.showNumberPicker(firstPicker, secondPicker, current, "dp", getString(StringResIds.sizePickerTitle), subject, this);
    }

    @Override
    public void clearSelection() {
        // Shows the mode list; item 0 or 1 is sent to the presenter as that mode, and any other
        // index is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, DimenResIds.dialogTheme));
        builder.setTitle(StringResIds.modeDialogTitle)
                .setItems(AttrIds.modeChoices, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            presenter().onModeChanged(0);
                            break;
                        case 1:
                            presenter().onModeChanged(1);
                            break;
                    }
                });
        builder.create().show();
    }

    /**
     * Created when the activity is constructed, so the subject already exists when the presenter
     * asks for it through getModeSubject; showOptionsDialog emits the user's choice on it.
     */
    PublishProcessor collection = PublishProcessor.create();

    @Override
    public PublishProcessor getModeSubject() {
        return collection;
    }

    public void showOptionsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, DimenResIds.dialogTheme));
        dialog.setTitle(StringResIds.optionsDialogTitle);
        dialog.setItems(new CharSequence[]{getString(StringResIds.firstOptionLabel), getString(StringResIds.secondOptionLabel)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // the first option publishes 2, the second 1
                switch (which) {
                    case 0:
                        collection.onNext(2);
                        break;
                    case 1:
                        collection.onNext(1);
                        break;
                }
            }
        });
        dialog.create().show();
    }

    @Override
    public void finishEditing() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, DimenResIds.dialogTheme));
        // The labels run from 1 to 20 while which starts at 0, so which + 1 is the number shown:
        // tapping "5" gives which 4 and sends 5.
        alertDialog.setTitle(StringResIds.countDialogTitle)
                .setItems(new CharSequence[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter().onPositionSelected(which + 1);
                            }
                        }
                )
        ;
        alertDialog.create().show();
    }

    @Override
    public void showLoading() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, DimenResIds.dialogTheme));
        // Same 1 to 20 list and which + 1 mapping as finishEditing, but the value goes to
        // onIndexChanged.
        alertDialog.setTitle(StringResIds.secondCountDialogTitle)
                .setItems(new CharSequence[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter().onIndexChanged(which + 1);
                            }
                        }
                )
        ;
        alertDialog.create().show();
    }

    void showColorPicker() {
        // With no stored color, the picker opens on AppConstants.colorSurface; onColorSelected
        // does not check the dialog id.
        int defColor = getPreferences().getInt("color_highlight_grid", AppConstants.colorSurface);
        ColorPickerDialog.newBuilder()
                .setDialogId(35)
                .setColor(defColor)
                .setPresets(ColorPickerDialog.MATERIAL_COLORS)
                .setCustomButtonText(StringResIds.colorDialogTitle)
                .setPresetsButtonText(StringResIds.colorDialogFirstButton)
                .setDialogTitle(StringResIds.colorDialogSecondButton)
                .setShowAlphaSlider(true)
                .setSelectedButtonText(android.R.string.ok)
                .show(this);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // The color is stored first, so updateHighlightColor and refresh both read the new value.
        getPreferences().edit().putInt("color_highlight_grid", color).apply();
        updateHighlightColor();
        refresh();

    }


    /**
     * Dismissing the picker without choosing a color leaves the stored color unchanged.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Shared by bindCollection and onColorSelected, so the panel always shows the stored value or
     * the colorSurface default.
     */
    public void updateHighlightColor() {
        int color = getPreferences().getInt("color_highlight_grid", AppConstants.colorSurface);
        binding.colorPanel.setColor(color);
    }

    @Override
    public void setSize(int size) {
        // The old decoration is removed before the new one is added, so changing the size replaces
        // the spacing instead of stacking it; size is in dp and converted to pixels.
        recyclerView.removeItemDecoration(touchHelper);
        touchHelper = new SpacingDecoration((int) ViewKtKt.dpToPixel(this, size));
        recyclerView.addItemDecoration(touchHelper);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden row takes up no space.
        binding.fifthRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        SharedPreferences pref = getPreferences();
        // Stores the message as the long-press collection id and then shows it with the same "no"
        // rule as bindCollection; a null message would throw on equals.
        pref.edit().putString("long_press_id_grid", message).apply();

        if (message.equals("no")) {
            binding.fourthRowText.setText(getString(StringResIds.noneLabel));
        } else {
            binding.fourthRowText.setText(message);
        }

    }


    void onStartInner() {
        // Free users get the upgrade dialog instead of the picker; onPermissionInner applies the
        // same check.
        if (Utility.isFree(this)) {
            RealmHelper.showUpgradeDialog(this);
        } else {
            presenter().showFirstPicker();
        }
    }

    void onPermissionInner() {
        if (Utility.isFree(this)) {
            RealmHelper.showUpgradeDialog(this);
        } else {
            presenter().showSecondPicker();
        }
    }
    
    void onOptionsClickInner() {
        showOptionsDialog();
    }

    void onThirdRowClickInner() {
        presenter().showLoading();
    }

    void onItemClickInner() {
        presenter().onAddClicked();
    }

    /**
     * Calls the presenter's showSizePicker, not this view's method of the same name.
     */
    void onFifteenthRowClickInner() {
        presenter().showSizePicker();
    }

    void onEighthRowClickInner() {
        presenter().resetView();
    }

    void onThirteenthRowClickInner() {
       presenter().onThirteenthRowClick();
    }

    public void initAds() {
        // The init-complete callback does nothing, and the ad request below is made without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = (AdView) findViewById(ResourceIds.adView);
        // For paid users the ad view keeps the visibility it has in the layout and no ad is
        // requested.
        if (Utility.isFree(this)) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the ad view is released; pause and resume below are
        // forwarded in the same way.
        if (adView != null) adView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}
