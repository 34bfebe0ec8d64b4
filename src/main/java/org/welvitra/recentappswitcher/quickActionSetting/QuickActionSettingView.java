/*
 * QuickActionSettingView is the quick-action screen over BaseCollectionSettingView. Taps either
 * flip a boolean preference directly through toggle or go to the presenter. The presenter answers
 * through the view callbacks here, which write SharedPreferences and then call refresh2 so the
 * switches and labels match the stored values. The presenter listens on the five PublishProcessor
 * relays below, and the open* methods turn a payload into an Intent. All of those go through
 * start, which ignores failures.
 */
package org.welvitra.recentappswitcher.quickActionSetting;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Switch;
import android.widget.TextView;

import app.di.ActivityModule;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.StringResIds;
import app.injection.DaggerQuickActionComponent;
import app.injection.QuickActionModule;
import app.model.Node;
import app.model.StageItem;
import app.shortcuts2.ShortcutsFragment;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.net.URISyntaxException;

import org.welvitra.recentappswitcher.base.collectionSetting.BaseCollectionSettingView;

/**
 * The quick-action editor: the set's slots, each filled through the set-items host and switched on
 * or off by its icon, the circle's size, the icons' size, the long-press target, whether the actions
 * stay after a release or on screen, whether they start at once, and whether a shortcuts set shows
 * only them.
 */
public class QuickActionSettingView extends BaseCollectionSettingView implements QuickActionSettingPresenter.QuickActionView {
    TextView sizeText;
    TextView visibilityOptionDescription;
    Switch stayQuickAction;
    Switch startInstantShotcuts;
    TextView iconSizeText;
    TextView circleSizeAction;
    Switch stayOnScreenSwitch;
    TextView stayOnScreenDescription;
    TextView longPressDescription;

    /**
     * Each relay is created once per view, so every call to its accessor hands the presenter the
     * same instance. onLongPressClick feeds dialogChoiceRelay with 2 or 1.
     */
    private final PublishProcessor restoreRelay = PublishProcessor.create();
    private final PublishProcessor dialogChoiceRelay = PublishProcessor.create();
    private final PublishProcessor menuRelay = PublishProcessor.create();
    private final PublishProcessor appSelectionRelay = PublishProcessor.create();
    private final PublishProcessor appPickedRelay = PublishProcessor.create();
    /**
     * This holds the last dialog built in setPositionAt so closeDialog can dismiss it. It stays
     * null until that runs.
     */
    private AlertDialog visibilityDialog;

    /**
     * The set's id travels in the "collectionId" extra; with none, the first set opens.
     */
    public static Intent createIntent(Context context, String collectionId) {
        Intent intent = new Intent(context, QuickActionSettingView.class);
        intent.putExtra("collectionId", collectionId);
        return intent;
    }

    /**
     * getIntent builds exactly the same Intent as createIntent.
     */
    public static Intent getIntent(Context context, String collectionId) {
        return createIntent(context, collectionId);
    }

    private QuickActionSettingPresenter presenter() {
        // This casts the base class's presenter field and throws ClassCastException if injection
        // put a different presenter type there.
        return (QuickActionSettingPresenter) presenter;
    }

    @Override
    protected void injectDependencies() {
        // The module receives this view and the value of collectionId at the moment this runs.
        DaggerQuickActionComponent.builder().setAppModule(new ActivityModule(getApplicationContext())).setQuickActionModule(new QuickActionModule(this, collectionId)).build().inject(this);
    }

    @Override
    protected void setupLayout() {
        setupLayout(LayoutIds.quickActionSetting);
    }

    @Override
    public void bindCollection(Node node) {
        super.bindCollection(node);
        // The first label shows how many slots the node has, and the second shows its radius.
        sizeText.setText(getString(StringResIds.slotCount, node.getSlots().size()));
        circleSizeAction.setText(getString(StringResIds.circleSize, node.getRadius()));
    }

    public void onLongPressClick() {
        // The first choice asks for a set (2), the second clears the target (1).
        new AlertDialog.Builder(this)
                .setTitle(StringResIds.optionsDialogTitle)
                .setItems(new CharSequence[]{getString(StringResIds.firstOptionLabel), getString(StringResIds.secondOptionLabel)},
                        (dialog, which) -> dialogChoiceRelay.onNext(which == 0 ? 2 : 1))
                .show();
    }

    public void onStayQuickAction() {
        // The default is false, so the first tap on a key that was never set stores true.
        toggle("stay_quick_action_key", stayQuickAction);
    }

    public void startInstantAction() {
        toggle("start_instans_quick_action_key", startInstantShotcuts);
    }

    public void setStayOnScreenSwitch() {
        toggle("stay_on_screen_quick_action", stayOnScreenSwitch);
        // Only this toggle calls refresh2, because stayOnScreenDescription must change with the
        // switch; the other two toggles show their state in the switch alone.
        refresh2();
    }

    public void onVisibilityOptionClick() {
        // The index passed is 1 when the "only in shortcuts set" flag is on and 0 otherwise,
        // matching the item order in setPositionAt, where index 1 is visibilityOnly.
        presenter().selectAction(getPreferences().getBoolean("show_quick_actions_only_in_shortcutsset", false) ? 1 : 0);
    }

    public void onIconSizeAction() {
        // The presenter receives the stored icon size, which is 100 when it was never set.
        presenter().selectShortcut(getPreferences().getInt("icon_size_quick_action_key", 100));
    }

    public void setSizeCircleAction() {
        presenter().showLayout();
    }

    private void toggle(String key, Switch view) {
        // apply makes the new value visible to later getBoolean calls at once while the disk write
        // happens later; the switch is then set to match. For example, a stored false becomes true
        // and the switch is checked.
        boolean on = !getPreferences().getBoolean(key, false);
        getPreferences().edit().putBoolean(key, on).apply();
        view.setChecked(on);
    }

    /**
     * Shows the switches and descriptions as the preferences hold them.
     */
    @Override
    public void refresh2() {
        // The defaults here (false, 100, "no") are the ones toggle, onIconSizeAction and
        // onVisibilityOptionClick use, so an unset preference shows the same state those methods
        // assume.
        android.content.SharedPreferences pref = getPreferences();
        stayQuickAction.setChecked(pref.getBoolean("stay_quick_action_key", false));
        startInstantShotcuts.setChecked(pref.getBoolean("start_instans_quick_action_key", false));
        boolean stay = pref.getBoolean("stay_on_screen_quick_action", false);
        stayOnScreenSwitch.setChecked(stay);
        stayOnScreenDescription.setText(stay ? StringResIds.enabledOnLabel : StringResIds.enabledOffLabel);
        iconSizeText.setText(getString(StringResIds.iconSize, pref.getInt("icon_size_quick_action_key", 100)));
        visibilityOptionDescription.setText(pref.getBoolean("show_quick_actions_only_in_shortcutsset", false)
                ? StringResIds.visibilityOnly : StringResIds.visibilityCombined);
        String longPress = pref.getString("long_press_is_action", "no");
        // "no" is the value for no target; any other stored string is shown as it is.
        longPressDescription.setText(longPress.equals("no") ? getString(StringResIds.noneLabel) : longPress);
    }

    @Override
    public void setSelectedShortcut(PublishProcessor selectedShortcutPositionRelay, int position) {
        // The number picker runs from 25 to 300 with a "%" suffix and starts at the current size.
        RealmHelper.showNumberPicker(25, 300, position, "%", getString(StringResIds.iconSizeTitle), selectedShortcutPositionRelay, this);
    }

    @Override
    public void setSelectedIndex(Integer index) {
        // The picked value is stored directly as the icon size percentage.
        getPreferences().edit().putInt("icon_size_quick_action_key", index).apply();
        refresh2();
    }

    @Override
    public void setPositionAt(PublishProcessor actionPositionRelay, int position) {
        // The dialog opens with position preselected. A tap sends the index to the relay and calls
        // resetView, but the dialog is not dismissed here; closeDialog does that through this
        // field.
        visibilityDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(new CharSequence[]{getString(StringResIds.visibilityCombined), getString(StringResIds.visibilityOnly)},
                        position, (dialog, which) -> {
                            actionPositionRelay.onNext(which);
                            presenter().resetView();
                        })
                .show();
    }

    @Override
    public void setActionPosition(Integer position) {
        // Only position 1 sets the flag; any other value clears it.
        getPreferences().edit().putBoolean("show_quick_actions_only_in_shortcutsset", position == 1).apply();
        refresh2();
    }

    @Override
    public void closeDialog() {
        // The null check covers a closeDialog call before setPositionAt has ever shown a dialog.
        if (visibilityDialog != null) visibilityDialog.dismiss();
    }

    /**
     * Stores the long-press target, "no" for none, and shows it.
     */
    @Override
    public void showTitle(String title) {
        // Any string is stored as given; passing "no" makes refresh2 show the none label.
        getPreferences().edit().putString("long_press_is_action", title).apply();
        refresh2();
    }

    @Override
    public void pickAppFor(PublishProcessor appPickedSubject, String name) {
        ShortcutsFragment fragment = ShortcutsFragment.newInstance(name);
        // The fragment gets null as its first subject and appPickedSubject as its second, and it
        // is shown under the tag "chooseLongPressCollection".
        fragment.setSubject(null, appPickedSubject);
        fragment.show(getSupportFragmentManager(), "chooseLongPressCollection");
    }

    /**
     * A tapped slot gets its item from the set-items host.
     */
    @Override
    public void showItemName(String name, int selectedOn) {
        // The name is not used; only the slot at selectedOn is passed to the presenter.
        presenter().clearSlot(selectedOn);
    }

    @Override
    public void setItemChecked(boolean content) {
        // The content flag is not used; the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Observable itemClickStream() {
        return adapter.getActionClicks();
    }

    @Override
    public PublishProcessor restoreRelay() {
        return restoreRelay;
    }

    @Override
    public PublishProcessor dialogChoiceRelay() {
        return dialogChoiceRelay;
    }

    @Override
    public PublishProcessor menuRelay() {
        return menuRelay;
    }

    @Override
    public PublishProcessor appSelectionRelay() {
        return appSelectionRelay;
    }

    @Override
    public PublishProcessor appPickedRelay() {
        return appPickedRelay;
    }

    @Override
    public void openApp(StageItem stageItem) {
        openAppByName(stageItem.getSource());
    }

    @Override
    public void openAppByName(String packageName) {
        // getLaunchIntentForPackage returns null for a package with no launcher entry, and start
        // then does nothing.
        start(getPackageManager().getLaunchIntentForPackage(packageName));
    }

    @Override
    public void openWebLink(String link) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void openContact(String payload) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payload)));
    }

    @Override
    public void openShortcut(String payload) {
        try {
            // The payload must be an intent URI string; a malformed one only prints its stack
            // trace.
            start(Intent.parseUri(payload, 0));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * An action and a shortcuts set run only on the edge panel.
     */
    @Override
    public void openAction(String payload) {
    }

    @Override
    public void openShortcutSet(String payload) {
    }

    private void start(Intent intent) {
        // A null intent or an ActivityNotFoundException ends silently, so every open* method can
        // fail without notice to the user.
        if (intent == null) return;
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
