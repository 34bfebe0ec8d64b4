/*
 * Drives the settings screen from three lazy row tables: toggles, values and colours. Each row
 * ties its view ids to a preference key, a way to show the stored value, and an action. bindView
 * wires every row's click, subscribes to the Java presenter's states and draws the rows once.
 * updateView redraws all rows from SharedPreferences, and render or renderJava call it when a
 * state asks. Each action goes either to fireEvent, the Kotlin coordinator, or to fireJava, the
 * presenter that inject builds or reuses. Folder and backup file picks return through
 * handleActivityResult. Drive goes through connectDrive and the client callbacks.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.permission.SettingsDialogs
import app.settings2.ApplyAction
import app.settings2.BackgroundGridNameColor
import app.settings2.ClearBarPanel
import app.settings2.ClearButton
import app.settings2.ContextServiceFactory
import app.settings2.EmptyActionFour
import app.settings2.EmptyActionOne
import app.settings2.EmptyActionThree
import app.settings2.EmptyActionTwo
import app.settings2.MoreSettingBinding
import app.settings2.MoreSettingModule
import app.settings2.MoreSettingViewModelFactory
import app.settings2.ShowBatteryBarEvent
import app.settings2.PlaceholderController
import app.settings2.ResetBarPanel
import app.settings2.SetActionLanguage2
import app.settings2.SetButtonColor
import app.settings2.SetDisplayTime
import app.settings2.SetRemoveEdgeTime2
import app.settings2.SetSizeVolume
import app.settings2.SettingsActionSource
import app.settings2.ShowAction
import app.settings2.ViewState
import app.settings2.ViewStateFactory
import app.state.AppCoordinator
import app.state.UiEvent
import com.example.component.PermissionHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Provider
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.Utility
import org.welvitra.recentappswitcher.android.AbstractContext
import org.welvitra.recentappswitcher.android.ActivityRequest
import org.welvitra.recentappswitcher.android.ActivityResult
import org.welvitra.recentappswitcher.android.UtilityDialog
import org.welvitra.recentappswitcher.base.viewControll.BaseActivity
import org.welvitra.recentappswitcher.base.viewControll.BaseViewsProvider
import org.welvitra.recentappswitcher.dagger.app.AppModule
import presenter.SettingPresenter

/**
 * The more-settings screen: a row per setting. Most rows go through this screen's Kotlin
 * coordinator; the rows that only the Java copy (app.settings2) handles go through its presenter.
 * Each row shows its stored value, read again whenever a state asks for it. Backup writes the
 * settings and the Realm data to a chosen folder; import reads such a file back and starts the app
 * again. Google Drive needs a signed-in account, which this device has not.
 */
class MoreSettingViewController : BaseActivity<MoreSettingViewState, MoreSettingCoordinator, MoreSettingEvent,
        MoreSettingInjector, MoreSetttingInjectorHolder>(), ColorPickerDialogListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by injector.inject; render uses it to check for storage access before opening the backup
     * folder picker.
     */
    @Inject
    lateinit var permissionHelper: PermissionHelper

    /** The Java copy's presenter, set by MoreSettingBinding. */
    @JvmField
    var presenter: SettingPresenter? = null

    /**
     * A switch row: row is the clickable view and switch is the Checkable that shows the value.
     */
    private class Toggle(val row: Int, val switch: Int, val key: String, val default: Boolean, val shownInverted: Boolean, val fire: () -> Unit)

    /** A row that shows a stored value and opens what changes it. */
    private class Value(val row: Int, val description: Int, val text: () -> String, val open: () -> Unit)

    /** A colour row: its row id is the colour picker's dialog id. */
    private class Colour(val row: Int, val description: Int, val key: String, val open: (Int) -> Unit, val fire: (Int) -> Unit)

    private val prefs: SharedPreferences by lazy { getShared() }
    /**
     * The Lazy is kept apart from the delegate, so onDestroy can use isInitialized and close a
     * Realm only if something opened one.
     */
    private val realmInstance = lazy { Realm.getDefaultInstance() }
    private val realm: Realm by realmInstance
    /**
     * Set after a folder backup succeeds, and named by render's success toast.
     */
    private var backupFolder: String? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Remembers which Drive flow connectDrive started; onConnected reads it to pick the export or
     * the import event.
     */
    private var driveExport = true

    /**
     * Lazy, so the lambdas capture this only after the activity exists, and list order is the
     * order rows are wired and drawn. kotlinToggle rows fire a coordinator event, javaToggle rows
     * fire a presenter event, and the two inverted rows are built directly.
     */
    private val toggles by lazy {
        listOf(
                kotlinToggle(R.id.transition, R.id.transition_switch, "useTransition", false) { SetTransitionEvent },
                Toggle(R.id.use_animation, R.id.animation_switch, "disable_background_animation", true, true) { fireEvent(UseAnimation) },
                kotlinToggle(R.id.change_icon_shape, R.id.change_icon_shape_switch, "changeIconShape", true) { ChangeIconShape },
                javaToggle(R.id.app_icon_circle, R.id.app_icon_circle_switch, "change_app_icon_to_circle_key", false, ClearBarPanel.INSTANCE),
                kotlinToggle(R.id.show_name_folder, R.id.show_name_folder_switch, "show_name_in_folder", false) { ShowNameFolder },
                kotlinToggle(R.id.show_name_wifi, R.id.show_name_wifi_switch, "show_name_wifi", false) { ShowNameWifi },
                kotlinToggle(R.id.auto_transparent, R.id.auto_transparent_switch, "auto_tranparent_edge", false) { SetAutoTranparent },
                javaToggle(R.id.change_button_color, R.id.change_button_color_switch, "change_button_color_key", false, ClearButton.INSTANCE),
                kotlinToggle(R.id.show_border_edge, R.id.show_border_edge_switch, "show_border_edge_key", false) { CreateBorderEdge },
                kotlinToggle(R.id.disable_clock, R.id.disable_clock_switch, "disable_clock", false) { DisableClock },
                kotlinToggle(R.id.disable_date, R.id.disable_date_switch, "disable_date_format", false) { DisableDate },
                kotlinToggle(R.id.show_seconds_clock, R.id.show_seconds_clock_switch, "show_seconds_clock_key", false) { ShowSecondsClock },
                javaToggle(R.id.show_battery_bar, R.id.show_battery_bar_switch, "show_battery_bar_in_clock_key", true, ShowBatteryBarEvent.instance),
                javaToggle(R.id.show_battery_temperature, R.id.show_battery_temperature_switch, "show_battery_temperature_in_clock_key", false, ResetBarPanel.INSTANCE),
                javaToggle(R.id.hiden_time_circle, R.id.hiden_time_circle_switch, "hiden_time_circle", false, ShowAction.instance),
                kotlinToggle(R.id.disable_indicator, R.id.disable_indicator_switch, "disable_indicator", false) { DisableIndicator },
                kotlinToggle(R.id.disable_instruction, R.id.disable_instruction_switch, "disable_instruction", false) { DisableInstruction },
                kotlinToggle(R.id.disable_in_fullscreen, R.id.disable_in_fullscreen_switch, "disable_in_fullscreen", false) { DisableFullScreen },
                kotlinToggle(R.id.disable_in_landscape, R.id.disable_in_landscape_switch, "disable_in_lanscape", false) { DisableInlandSpace },
                javaToggle(R.id.disable_landscape_edge1, R.id.disable_landscape_edge1_switch, "disable_landscape_edge1_key", true, EmptyActionOne.INSTANCE),
                javaToggle(R.id.disable_landscape_edge2, R.id.disable_landscape_edge2_switch, "disable_landscape_edge2_key", true, EmptyActionThree.INSTANCE),
                javaToggle(R.id.disable_landscape_edge3, R.id.disable_landscape_edge3_switch, "disable_landscape_edge3_key", true, EmptyActionFour.INSTANCE),
                kotlinToggle(R.id.disable_panel_outside, R.id.disable_panel_outside_switch, "disable_panel_outside", false) { DisablePanelOutside },
                kotlinToggle(R.id.activate_edge_swipe, R.id.activate_edge_swipe_switch, "activace_edge_swipe_key", false) { SetActivateEdgeSwipe },
                kotlinToggle(R.id.activate_touch_hold, R.id.activate_touch_hold_switch, "activate_touch_hold", false) { SetActivateTouchHold },
                kotlinToggle(R.id.activate_move_button, R.id.activate_move_button_switch, "activate_mode_move_button", false) { SetActivateMoveButton },
                kotlinToggle(R.id.auto_move_to_edge, R.id.auto_move_to_edge_switch, "auto_move_to_edge_screen", false) { SetAutoMoveToEdge },
                javaToggle(R.id.auto_move_left_right, R.id.auto_move_left_right_switch, "auto_move_to_left_right_key", true, ApplyAction.instance),
                javaToggle(R.id.icon_move_when_off, R.id.icon_move_when_off_switch, "reset_icon_move_when_off_key", false, EmptyActionTwo.INSTANCE),
                kotlinToggle(R.id.activate_expansion_edge, R.id.activate_expansion_edge_switch, "activate_expansion_edge", false) { SetActivateExpansionEdge },
                kotlinToggle(R.id.activate_ex_edge1, R.id.activate_ex_edge1_switch, "activate_ex_edge1", true) { SetActivateExEdge1 },
                kotlinToggle(R.id.activate_ex_edge2, R.id.activate_ex_edge2_switch, "activate_ex_edge2", true) { SetActivateExEdge2 },
                kotlinToggle(R.id.activate_ex_edge3, R.id.activate_ex_edge3_switch, "activate_ex_edge3", true) { SetActivateExEdge3 },
                kotlinToggle(R.id.go_to_app_info, R.id.go_to_app_info_switch, "go_to_app_info_key", false) { GotoAppInfo },
                kotlinToggle(R.id.open_folder_delay, R.id.open_folder_delay_switch, "open_folder_delay", true) { OpenFolderDelay },
                Toggle(R.id.haptic_feedback_on_trigger, R.id.haptic_feedback_on_trigger_switch, "disable_haptic", true, true) { fireEvent(HapticOnTrigger) },
                kotlinToggle(R.id.haptic_feedback_on_icon, R.id.haptic_feedback_on_icon_switch, "haptic_on_icon", false) { HapticOnIcon },
                kotlinToggle(R.id.take_screenshots_device, R.id.take_screenshots_device_switch, "take_screenshots_with_device", false) { TakeScreenShotDevice })
    }

    /**
     * Each value row pairs a display lambda with an opener. int, percent, option and folder format
     * the stored value, so animation_time with nothing stored shows 250 ms. The SettingsDialogs
     * rows and the language row fire presenter events, and the rest fire coordinator events.
     */
    private val values by lazy {
        listOf(
                Value(R.id.animation_time, R.id.animation_time_description, { int("animation_time", 250, " ms") }) {
                    // The pick goes to the coordinator, and this row changes only when render or
                    // renderJava calls updateView.
                    UtilityDialog.animationDurationDialog({ fireEvent(SetAnimationDuration(it)) }, prefs, this) },
                Value(R.id.icon_size, R.id.icon_size_description, { percent("icon_scale", 1f) }) {
                    UtilityDialog.iconSizeDialog({ fireEvent(SetIconsize(it)) }, prefs, this) },
                Value(R.id.icon_pack, R.id.icon_pack_description, { prefs.getString("icon_pack_packa", null) ?: getString(R.string.more_setting_default) }) {
                    // The icon pack dialog is given the Realm, which opens it here if nothing has
                    // yet.
                    UtilityDialog.chooseIconPackDialog({ updateView() }, this, prefs, realm) },
                Value(R.id.opacity, R.id.opacity_description, { percent("opacity_key", 0.2f) }) {
                    UtilityDialog.opacityDialog({ fireEvent(SetOpacity(it)) }, prefs, this) },
                Value(R.id.opacity_time, R.id.opacity_time_description, { int("opacity_time_key", 3000, " ms") }) {
                    UtilityDialog.opacityDelayDialog({ fireEvent(SetOpacityDelay(it)) }, prefs, this) },
                Value(R.id.clock_size, R.id.clock_size_description, { int("size_clock", 1, "") }) {
                    UtilityDialog.setSizeClockDialog({ fireEvent(SetSizeClock(it)) }, prefs, this) },
                Value(R.id.indicate_text_size, R.id.indicate_text_size_description, { int("sizeIndicateText", 14, " sp") }) {
                    UtilityDialog.sizeIndicateTextDialog({ fireEvent(SetSizeIndicateText(it)) }, prefs, this) },
                Value(R.id.volume_size, R.id.volume_size_description, { int("size_volume_value", 7, "") }) {
                    SettingsDialogs.showVolumeSizeDialog({ fireJava(SetSizeVolume(it)) }, prefs, this) },
                Value(R.id.display_hold_time, R.id.display_hold_time_description, { int("display_hold_time_key", 60, " s") }) {
                    SettingsDialogs.showDisplayHoldTimeDialog({ fireJava(SetDisplayTime(it)) }, prefs, this) },
                Value(R.id.remove_edge_time, R.id.remove_edge_time_description, { int("remove_edge_time_key", 10, " s") }) {
                    SettingsDialogs.showRemoveEdgeTimeDialog({ fireJava(SetRemoveEdgeTime2(it)) }, prefs, this) },
                Value(R.id.long_press_delay, R.id.long_press_delay_description, { int("hold_time", 800, " ms") }) {
                    UtilityDialog.longPressDelayDialog({ fireEvent(SetLongPressDelay(it)) }, prefs, this) },
                Value(R.id.vibration_duration, R.id.vibration_duration_description, { int("vibration_duration", 15, " ms") }) {
                    UtilityDialog.vibrationDurationDialog({ fireEvent(SetVibrationDuration(it)) }, prefs, this) },
                Value(R.id.contact_action, R.id.contact_action_description, { option("contact_action") }) {
                    UtilityDialog.contactActionDialog(this) { fireEvent(SetActionContacts(it)) } },
                Value(R.id.ringer_mode_action, R.id.ringer_mode_action_description, { option("ringer_mode_action") }) {
                    UtilityDialog.ringerModeActionDialog(this) { fireEvent(SetActionRinger(it)) } },
                Value(R.id.screenshot_action, R.id.screenshot_action_description, { option("screenshot_action") }) {
                    UtilityDialog.screenshotActionDialog(this) { fireEvent(ScreenshotAction(it)) } },
                Value(R.id.screenshot_quality, R.id.screenshot_quality_description, { int("screenshot_quality_app", 100, " %") }) {
                    UtilityDialog.screenshotQualityDialog({ fireEvent(ScreenshotQuality(it)) }, prefs, this) },
                Value(R.id.screenshot_delay, R.id.screenshot_delay_description, { int("screenShoot_time_key", 1000, " ms") }) {
                    UtilityDialog.screenshotDelayDialog({ fireEvent(SetScreenShotDelay(it)) }, prefs, this) },
                Value(R.id.screenshotFolder, R.id.screenshotFolderDescription, { folder("screenshotsFolder") }) {
                    // The chosen folder comes back as a ScreenShotsFolder result in
                    // handleActivityResult.
                    ActivityRequest.ScreenShotsFolder().start(AbstractContext.from(this)) },
                Value(R.id.language, R.id.language_description, {
                    // A stored index outside the language array shows an empty text instead of
                    // throwing.
                    resources.getStringArray(R.array.more_setting_languages).getOrElse(prefs.getInt("locale_helper_selected_language", 0)) { "" } }) {
                    // The tapped index goes to the presenter as SetActionLanguage2, and the row
                    // reads locale_helper_selected_language back.
                    AlertDialog.Builder(this).setItems(R.array.more_setting_languages) { _, which -> fireJava(SetActionLanguage2(which)) }.show() },
                Value(R.id.backup, R.id.backup_description, { folder("backup_to_folder") }) {
                    // Local storage fires BackupStorageStart to the coordinator; Drive goes
                    // through connectDrive with export set to true.
                    UtilityDialog.choosePlaceToBackup(this, { fireEvent(BackupStorageStart) }, { connectDrive(true) }) })
    }

    /**
     * A colour row's view id doubles as the picker's dialog id, which is how onColorSelected finds
     * the row to fire.
     */
    private val colours by lazy {
        listOf(
                Colour(R.id.background_color, R.id.background_color_description, "background_color",
                        { UtilityDialog.onClickColorPickerDialog(this, prefs, it) }) { fireEvent(SetBacgroundColor(it)) },
                Colour(R.id.panel_color, R.id.panel_color_description, "background_panel",
                        { UtilityDialog.onClickColorPickerDialogPanel(this, prefs, it) }) { fireEvent(SetBacgroundPanel(it)) },
                Colour(R.id.bar_panel_color, R.id.bar_panel_color_description, "background_bar_panel",
                        { UtilityDialog.onClickColorPickerDialogBarPanel(this, prefs, it) }) { fireEvent(SetBacgroundBarPanel(it)) },
                Colour(R.id.search_color, R.id.search_color_description, "background_search",
                        { UtilityDialog.onClickColorPickerDialogSearch(this, prefs, it) }) { fireEvent(SetBacgroundSearch(it)) },
                Colour(R.id.folderBackgroundColor, R.id.folder_color_description, "folder_background_color",
                        { UtilityDialog.onClickColorPickerDialogFoider(this, prefs, it) }) { fireEvent(SetBacgroundFolder(it)) },
                Colour(R.id.name_color, R.id.name_color_description, "background_name_item",
                        { UtilityDialog.onClickColorPickerDialogName(this, prefs, it) }) { fireEvent(SetBacgroundNameItem(it)) },
                Colour(R.id.grid_name_color, R.id.grid_name_color_description, "background_color_grid_name_key",
                        { SettingsDialogs.showGridNameColorDialog(this, prefs, it) }) { fireJava(BackgroundGridNameColor(it)) },
                Colour(R.id.button_color, R.id.button_color_description, "background_color_button_key",
                        { SettingsDialogs.showButtonColorDialog(this, prefs, it) }) { fireJava(SetButtonColor(it)) },
                Colour(R.id.border_color, R.id.border_color_description, "color_border_edge_key",
                        { UtilityDialog.onColorPickerDialogBorderEdge(this, prefs, it) }) { fireEvent(SetColorBorderEdge(it)) },
                Colour(R.id.clock_color, R.id.clock_color_description, "background_clock",
                        { UtilityDialog.onClickColorPickerDialogClock(this, prefs, it) }) { fireEvent(SetBackgroundClock(it)) })
    }

    override val injectorHolderClass: Class<MoreSetttingInjectorHolder> = MoreSetttingInjectorHolder::class.java

    override fun getLayoutRes(): Int = R.layout.more_setting

    /**
     * Built from the application context and a coordinator module holding this activity.
     */
    override fun getInjector(bundle: Bundle?): MoreSettingInjector =
            DaggerMoreSettingInjector.builder()
                    .appModule(AppModule(applicationContext))
                    .moreSettingModuleCoordinator(MoreSettingModuleCoordinator(this))
                    .build()

    /**
     * The Kotlin injector fills the fields; the Java copy's presenter comes from its module and
     * factories, kept by its own holder across recreation like the Kotlin coordinator.
     */
    override fun inject(injector: MoreSettingInjector) {
        injector.inject(this)
        // The holder comes from ViewModelProviders, so it survives recreation. The Java presenter
        // is therefore built on the first inject and reused after that.
        val holder = ViewModelProviders.of(this).get(PlaceholderController::class.java)
        val source = holder.injector ?: JavaSettings(MoreSettingModule(this), prefs, applicationContext).also { holder.injector = it }
        // Runs on every inject, so a recreated activity gets the kept presenter bound again.
        // bindView dereferences presenter with !!, so it needs this binding done first.
        source.inject(this)
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        // Each table row's click runs its action; a colour row passes its own row id as the dialog
        // id.
        for (toggle in toggles) findViewById<View>(toggle.row).setOnClickListener { toggle.fire() }
        for (value in values) findViewById<View>(value.row).setOnClickListener { value.open() }
        for (colour in colours) findViewById<View>(colour.row).setOnClickListener { colour.open(colour.row) }
        // Applies the current icon pack to folders through SettingsDialogs, which is given the
        // Realm.
        findViewById<View>(R.id.reset_folder).setOnClickListener { SettingsDialogs.applyIconPackToFolders(this, prefs, realm) }
        findViewById<View>(R.id.import_settings).setOnClickListener {
            UtilityDialog.choosePlaceToImport(this, { ActivityRequest.ImportFileToStorage().start(AbstractContext.from(this)) }, { connectDrive(false) })
        }
        findViewById<View>(R.id.reset_to_default).setOnClickListener { resetToDefault() }
        // States from the Java presenter are drawn by renderJava; the subscription is handed to
        // addToAutoDispose.
        addToAutoDispose(presenter!!.states().subscribe { renderJava(it as ViewState) })
        // Draws every row once from stored values, before any state arrives.
        updateView()
    }

    override fun render(state: MoreSettingViewState) {
        // Each flag is checked on its own, so a single state can restart the service, redraw and
        // start a backup.
        if (state.resetService) Utility.restartService(this)
        if (state.updaterView) updateView()
        if (state.exportStorage) {
            // Without storage access the folder picker is not opened, and a toast says so.
            if (permissionHelper.hasStoragePermission()) ActivityRequest.BackupToFolder().start(AbstractContext.from(this))
            else Toast.makeText(this, R.string.backup_needs_storage, Toast.LENGTH_SHORT).show()
        }
        if (state.exportStorageSuccess) {
            Toast.makeText(this, getString(R.string.backup_saved, backupFolder), Toast.LENGTH_LONG).show()
        }
        if (state.rebootApp) Utility.rebootApp(this)
        // Both Drive states carry the client in googleApiClientState. Import dereferences it with
        // !!, while the export picker accepts null.
        if (state.connecdoneExport) ActivityRequest.OpenFolderPicker(state.googleApiClientState, null).start(AbstractContext.from(this))
        if (state.connecdoneImport) ActivityRequest.PickDriverFile(state.googleApiClientState!!).start(AbstractContext.from(this))
    }

    private fun renderJava(state: ViewState) {
        if (state.isResetService) Utility.restartService(this)
        // A state that cleared panels recreates the activity, which redraws everything; otherwise
        // the rows are redrawn in place.
        if (state.isPanelsCleared) recreate() else updateView()
    }

    override fun handleActivityResult(result: ActivityResult) {
        // Results other than these three, and those with a null path, do nothing.
        when (result) {
            is ActivityResult.ScreenShotsFolder -> result.path?.let { fireEvent(SetScreenShotFolder(it)) }
            is ActivityResult.BackupToFolder -> result.path?.let { folder ->
                fireEvent(SetBackupToFolder(folder))
                // The event stores the folder on a background thread: stored here first, the backup holds it.
                prefs.edit().putString("backup_to_folder", folder).apply()
                // backupFolder is set and success is fired only when exportBackup returns; a throw
                // shows the failure toast and skips both.
                try {
                    Utility.exportBackup(this, folder)
                    backupFolder = folder
                    fireEvent(BackupStorageSuccess)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.backup_failed, Toast.LENGTH_LONG).show()
                }
            }
            is ActivityResult.BackupFileToStorage -> result.path?.let { path ->
                try {
                    // A null stream from the resolver throws at !! and ends in the same failure
                    // toast; use closes an opened stream either way.
                    contentResolver.openInputStream(Uri.parse(path))!!.use { Utility.importBackup(this, it) }
                    fireEvent(ImportSuccess)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.import_failed, Toast.LENGTH_LONG).show()
                }
            }
            else -> Unit
        }
    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        // A dialog id with no matching colour row is ignored.
        colours.firstOrNull { it.row == dialogId }?.fire?.invoke(color)
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    /** Drive needs a signed-in account: the client reports whether it connected. */
    private fun connectDrive(export: Boolean) {
        // Set before connecting, so the callback knows which flow to fire; every call builds a new
        // client.
        driveExport = export
        googleApiClient = GoogleApiClient.Builder(this)
                .addApi(Drive.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
        // connect returns at once; the outcome arrives later at onConnected or onConnectionFailed.
        googleApiClient!!.connect()
    }

    override fun onConnected(connectionHint: Bundle?) {
        // A callback that arrives with no client stored is dropped.
        val client = googleApiClient ?: return
        fireEvent(if (driveExport) ConnectClientExport(client) else ConnectClientImport(client))
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        // Every connection failure shows the same not-signed-in message, whatever its cause.
        AlertDialog.Builder(this).setMessage(R.string.drive_not_signed_in).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Every row's setting goes back to its default, and the edge service starts again with them. */
    private fun resetToDefault() {
        val editor = prefs.edit()
        // Keys come from the three tables and SETTING_KEYS and are removed in one apply.
        // Afterwards each reads its default, such as true for open_folder_delay.
        toggles.forEach { editor.remove(it.key) }
        colours.forEach { editor.remove(it.key) }
        SETTING_KEYS.forEach { editor.remove(it) }
        editor.apply()
        Utility.restartService(this)
        // The rows are redrawn here directly, without waiting for a coordinator state.
        updateView()
    }

    /** Shows each row's stored value. */
    private fun updateView() {
        // The != flips inverted rows: stored true with shownInverted true gives an unchecked
        // switch, and stored false gives a checked one.
        for (toggle in toggles) {
            (findViewById<View>(toggle.switch) as Checkable).isChecked = prefs.getBoolean(toggle.key, toggle.default) != toggle.shownInverted
        }
        for (value in values) findViewById<TextView>(value.description).text = value.text()
        for (colour in colours) {
            // Shown as eight hex digits including alpha, so opaque red, -65536, reads #FFFF0000.
            // An absent key shows the default text instead of #00000000.
            findViewById<TextView>(colour.description).text =
                    if (prefs.contains(colour.key)) String.format("#%08X", prefs.getInt(colour.key, 0)) else getString(R.string.more_setting_default)
        }
    }

    /**
     * kotlinToggle builds a new event on each click, while javaToggle fires the same fixed event
     * object every time.
     */
    private fun kotlinToggle(row: Int, switch: Int, key: String, default: Boolean, event: () -> MoreSettingEvent) =
            Toggle(row, switch, key, default, false) { fireEvent(event()) }

    private fun javaToggle(row: Int, switch: Int, key: String, default: Boolean, event: UiEvent) =
            Toggle(row, switch, key, default, false) { fireJava(event) }

    private fun fireJava(event: UiEvent) {
        presenter!!.fire(event)
    }

    private fun int(key: String, default: Int, unit: String) = "${prefs.getInt(key, default)}$unit"

    /**
     * A stored 0.2 shows as 20 %; Math.round turns 0.125 into 13 %.
     */
    private fun percent(key: String, default: Float) = "${Math.round(prefs.getFloat(key, default) * 100)} %"

    /**
     * Formats the stored option number, 0 when unset, into the option string.
     */
    private fun option(key: String) = getString(R.string.more_setting_option, prefs.getInt(key, 0))

    private fun folder(key: String) = prefs.getString(key, null) ?: getString(R.string.more_setting_not_set)

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first. The Realm is closed only if something opened it, so an
        // unused one is never created just to be closed.
        if (realmInstance.isInitialized()) realm.close()
    }

    /** The Java copy's injector: builds its presenter once, from its module and factories. */
    private class JavaSettings(module: MoreSettingModule, shared: SharedPreferences, context: Context) : SettingsActionSource {
        /**
         * The presenter is built once per JavaSettings; since the holder keeps that object, the
         * same presenter serves later instances of the screen.
         */
        private val presenter = MoreSettingViewModelFactory.create(module, Provider { shared }, ViewStateFactory.create(module),
                ContextServiceFactory.create(module, Provider { context })).get()

        override fun inject(target: Any) = MoreSettingBinding.bindPresenter(target as MoreSettingViewController, presenter)

        override fun getPresenter(): AppCoordinator = presenter
    }

    /**
     * The value rows keep their keys inside display lambdas rather than in a field, so their keys
     * are listed here for the reset.
     */
    companion object {
        /** The keys of the value rows, which a reset to default removes with the toggles' and colours'. */
        private val SETTING_KEYS = listOf("animation_time", "icon_scale", "icon_pack_packa", "opacity_key", "opacity_time_key",
                "size_clock", "sizeIndicateText", "size_volume_value", "display_hold_time_key", "remove_edge_time_key", "hold_time",
                "vibration_duration", "contact_action", "ringer_mode_action", "screenshot_action", "screenshot_quality_app",
                "screenShoot_time_key", "screenshotsFolder", "locale_helper_selected_language")
    }
}
