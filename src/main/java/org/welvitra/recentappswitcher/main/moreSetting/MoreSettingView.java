/*
 * Binds the more-settings layout with ButterKnife, and in initData opens a Realm and fills the
 * rows from SharedPreferences. A switch tap flips a preference through MoreSettingPresenter. A
 * dialog pick is stored as an int through stored, or as a fraction through putPercent. Each
 * presenter write redraws the rows while the view is attached. Backup and import go through the
 * generated permissions dispatcher, which runs the matching _checkPermission method once storage
 * access is held. A picked backup file comes back in onActivityResult. clearBinding releases the
 * binder and the Realm.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;

import kotlin.Unit;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.android.AbstractContext;
import org.welvitra.recentappswitcher.android.ActivityRequest;
import org.welvitra.recentappswitcher.android.ActivityResult;
import org.welvitra.recentappswitcher.android.UtilityDialog;
import org.welvitra.recentappswitcher.base.BaseActivity;
import org.welvitra.recentappswitcher.dagger.MoreSettingModule;
import org.welvitra.recentappswitcher.dagger.MoreSettingModule_PresenterFactory;

import rx.SingleSubscriber;

/**
 * The older copy of the more-settings screen (MVP, ButterKnife), on the same layout as
 * MoreSettingViewController: its rows write their setting through the presenter, and backup and
 * import go through the storage permission first. Nothing in the app opens it.
 */
public class MoreSettingView extends BaseActivity<Object, MoreSettingPresenter> implements ColorPickerDialogListener {
    SwitchCompat disableInFullScreenSwitch, disableClockSwitch, disableIndicatorSwitch, openFolderDelaySwitch,
            disableInLandscapeSwitch, animationSwitch, hapticFeedbackOnTriggerSwitch, hapticFeedbackOnIconSwitch,
            useHomeButtonSwitch, transitionSwitch;
    TextView contactActionDescription, ringerModeActionDescription, iconPackDescription, iconSizeDescription,
            animationTimeDescription, vibrationDurationDescription, disableInFullscreenText, screenshotsFolderDescription;
    View useHomeButtonLayout, useHomeButtonSeparator, screenshotsFolder;
    /**
     * Set by the members injector in setupContentView, from the same preferences provider as the
     * presenter.
     */
    SharedPreferences sharedPreferences;
    private Unbinder unbinder;
    private Realm realm;

    @Override
    protected void setupContentView() {
        SharedPreferences shared = getSharedPreferences();
        // The presenter factory and the field injection are given one preferences object, so
        // whatever the presenter writes is what updateView reads back.
        MoreSettingView_MembersInjector.create(MoreSettingModule_PresenterFactory.create(new MoreSettingModule(), () -> shared), () -> shared)
                .injectMembers(this);
        // Injection runs before the layout is set and bound, so the presenter already exists when
        // the views are wired.
        setContentView(R.layout.more_setting);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // The home-button row and its separator are hidden, so useHomeButtonSwitch is never shown.
        useHomeButtonLayout.setVisibility(View.GONE);
        useHomeButtonSeparator.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Opened here for the icon pack dialog, and closed in clearBinding.
        realm = Realm.getDefaultInstance();
        updateView();
    }

    /** Shows each bound row's stored value. */
    void updateView() {
        disableInFullScreenSwitch.setChecked(sharedPreferences.getBoolean("disable_in_fullscreen", false));
        disableClockSwitch.setChecked(sharedPreferences.getBoolean("disable_clock", false));
        disableIndicatorSwitch.setChecked(sharedPreferences.getBoolean("disable_indicator", false));
        openFolderDelaySwitch.setChecked(sharedPreferences.getBoolean("open_folder_delay", true));
        disableInLandscapeSwitch.setChecked(sharedPreferences.getBoolean("disable_in_lanscape", false));
        // Two settings are stored as disable flags, so their switches show the inverse. With
        // nothing stored, disable_background_animation and disable_haptic read true, and both
        // switches show off.
        animationSwitch.setChecked(!sharedPreferences.getBoolean("disable_background_animation", true));
        hapticFeedbackOnTriggerSwitch.setChecked(!sharedPreferences.getBoolean("disable_haptic", true));
        hapticFeedbackOnIconSwitch.setChecked(sharedPreferences.getBoolean("haptic_on_icon", false));
        transitionSwitch.setChecked(sharedPreferences.getBoolean("useTransition", false));
        contactActionDescription.setText(getString(R.string.more_setting_option, sharedPreferences.getInt("contact_action", 0)));
        ringerModeActionDescription.setText(getString(R.string.more_setting_option, sharedPreferences.getInt("ringer_mode_action", 0)));
        iconPackDescription.setText(sharedPreferences.getString("icon_pack_packa", getString(R.string.more_setting_default)));
        // icon_scale is stored as a fraction, so 0.85 shows as 85 %; this undoes putPercent's
        // division by 100.
        iconSizeDescription.setText(Math.round(sharedPreferences.getFloat("icon_scale", 1f) * 100) + " %");
        animationTimeDescription.setText(sharedPreferences.getInt("animation_time", 250) + " ms");
        vibrationDurationDescription.setText(sharedPreferences.getInt("vibration_duration", 15) + " ms");
        screenshotsFolderDescription.setText(sharedPreferences.getString("screenshotsFolder", getString(R.string.more_setting_not_set)));
    }

    void onUseHomeClick() {
        useHomeButtonSwitch.toggle();
    }

    void onDisableInFullscreenClick() {
        presenter.toggle("disable_in_fullscreen", false);
    }

    void onDisableClockClick() {
        presenter.toggle("disable_clock", false);
    }

    void onDisableIndicatorClick() {
        presenter.toggle("disable_indicator", false);
    }

    void onDisableInLandscapeClick() {
        presenter.toggle("disable_in_lanscape", false);
    }

    void onUseAnimationClick() {
        // Flips the stored disable flag, which updateView then shows inverted on the animation
        // switch.
        presenter.toggle("disable_background_animation", true);
    }

    void onTransitionClick() {
        presenter.toggle("useTransition", false);
    }

    void onHapticOnTriggerClick() {
        presenter.toggle("disable_haptic", true);
    }

    void onHapticIconClick() {
        presenter.toggle("haptic_on_icon", false);
    }

    void onOpenFolderDelayClick() {
        presenter.toggle("open_folder_delay", true);
    }

    void onContactActionClick() {
        // The dialog's pick goes through stored, which writes it as an int and returns Unit for
        // the Kotlin callback.
        UtilityDialog.INSTANCE.contactActionDialog(this, value -> stored("contact_action", value));
    }

    void ringerModeClick() {
        UtilityDialog.INSTANCE.ringerModeActionDialog(this, value -> stored("ringer_mode_action", value));
    }

    void onLongPressDelayClick() {
        UtilityDialog.INSTANCE.longPressDelayDialog(value -> stored("hold_time", value), sharedPreferences, this);
    }

    void onAnimationTimeClick() {
        UtilityDialog.INSTANCE.animationDurationDialog(value -> stored("animation_time", value), sharedPreferences, this);
    }

    void onVibrationDurationClick() {
        UtilityDialog.INSTANCE.vibrationDurationDialog(value -> stored("vibration_duration", value), sharedPreferences, this);
    }

    void onIconSizeClick() {
        UtilityDialog.INSTANCE.iconSizeDialog(value -> {
            // The dialog gives a whole percentage, which putPercent stores as a fraction, so 120
            // becomes 1.2.
            presenter.putPercent("icon_scale", value);
            return Unit.INSTANCE;
        }, sharedPreferences, this);
    }

    void onIconPackClick() {
        UtilityDialog.INSTANCE.chooseIconPackDialog(() -> {
            // Only redraws; this screen writes nothing itself for the icon pack pick.
            updateView();
            return Unit.INSTANCE;
        }, this, sharedPreferences, realm);
    }

    void onBackgroudnColorClick() {
        // The row's view id is passed as the dialog id, and onColorSelected maps it back to a
        // preference key.
        UtilityDialog.INSTANCE.onClickColorPickerDialog(this, sharedPreferences, R.id.background_color);
    }

    void onFolderBackgroundClick() {
        UtilityDialog.INSTANCE.onClickColorPickerDialogFoider(this, sharedPreferences, R.id.folderBackgroundColor);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Any dialog id other than background_color's is taken as the folder colour.
        presenter.putInt(dialogId == R.id.background_color ? "background_color" : "folder_background_color", color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    void onResetClick() {
        // These keys are updateView's rows plus hold_time and the two colours. Once removed, each
        // reads its default again, such as 250 ms for animation_time.
        presenter.reset("disable_in_fullscreen", "disable_clock", "disable_indicator", "open_folder_delay", "disable_in_lanscape",
                "disable_background_animation", "disable_haptic", "haptic_on_icon", "useTransition", "contact_action",
                "ringer_mode_action", "hold_time", "icon_pack_packa", "icon_scale", "animation_time", "vibration_duration",
                "background_color", "folder_background_color");
    }

    void onBackupClick() {
        // The dispatcher either runs exportToStorage_checkPermission with this subscriber or asks
        // for the permission first. The success toast names the folder that holds the written
        // file.
        MoreSettingViewPermissionsDispatcher.exportToStorage_checkPermissionWithCheck(this, new SingleSubscriber<File>() {
            @Override
            public void onSuccess(File file) {
                Toast.makeText(MoreSettingView.this, getString(R.string.backup_saved, file.getParent()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(MoreSettingView.this, R.string.backup_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    void onImportSettingClick() {
        MoreSettingViewPermissionsDispatcher.pickBackupFileFromStorage_checkPermissionWithCheck(this);
    }

    /** With the storage permission: writes the backup to the backup folder (the storage's root until one is chosen). */
    @SuppressWarnings("unchecked")
    void exportToStorage_checkPermission(SingleSubscriber singleSubscriber) {
        try {
            String folder = sharedPreferences.getString("backup_to_folder", Environment.getExternalStorageDirectory().getPath());
            // A failed export is handed to onError instead of thrown, so the failure toast reports
            // it.
            singleSubscriber.onSuccess(Utility.exportBackup(this, folder));
        } catch (Exception e) {
            singleSubscriber.onError(e);
        }
    }

    /** With the storage permission: lets the user pick a backup file to import. */
    void pickBackupFileFromStorage_checkPermission() {
        new ActivityRequest.ImportFileToStorage().start(AbstractContext.Companion.from(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the superclass has seen the result, anything but a successful backup file pick is
        // ignored.
        ActivityResult result = ActivityResult.Companion.fromOnActivityResultReturn(this, requestCode, resultCode, data);
        if (!(result instanceof ActivityResult.BackupFileToStorage) || !result.isSuccess()) return;
        // try-with-resources closes the stream whether the import succeeds or fails. The app
        // restarts only after importBackup returns.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(((ActivityResult.BackupFileToStorage) result).getPath()))) {
            Utility.importBackup(this, in);
            Utility.rebootApp(this);
        } catch (Exception e) {
            Toast.makeText(this, R.string.import_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can run the held-back export or file pick once the
        // permission is granted.
        MoreSettingViewPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shared by the int dialogs: it writes through the presenter, which redraws the rows.
     */
    private Unit stored(String key, int value) {
        presenter.putInt(key, value);
        return Unit.INSTANCE;
    }

    @Override
    public void clear() {
    }

    @Override
    public void clearBinding() {
        if (unbinder != null) unbinder.unbind();
        // Each is released only if it was created.
        if (realm != null) realm.close();
    }
}
