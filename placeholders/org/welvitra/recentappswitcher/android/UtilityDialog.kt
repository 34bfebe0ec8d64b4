// PLACEHOLDER (owned by issue 14): the members of o/android/UtilityDialog.kt that the more-settings
// screen calls, with their first-commit signatures. The sliders, colour pickers and icon pack
// dialog open the Java copy's (SettingsDialogs) with the same ranges; the choosers are plain lists.
package org.welvitra.recentappswitcher.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.permission.SettingsDialogs
import io.realm.Realm

object UtilityDialog {
    fun animationDurationDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showAnimationTimeDialog(func, sharedPreferences, context)

    fun sizeIndicateTextDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showIndicateTextSizeDialog(func, sharedPreferences, context)

    fun setSizeClockDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showClockSizeDialog(func, sharedPreferences, context)

    fun vibrationDurationDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showVibrationDialog(func, sharedPreferences, context)

    fun iconSizeDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showIconScaleDialog(func, sharedPreferences, context)

    fun opacityDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showOpacityDialog(func, sharedPreferences, context)

    fun screenshotQualityDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showScreenshotQualityDialog(func, sharedPreferences, context)

    fun longPressDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showSliderDialog(75, 2000, sharedPreferences!!.getInt("hold_time", 800), "ms", "Long-press delay", func, context)

    fun opacityDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showOpacityTimeDialog(func, sharedPreferences, context)

    fun screenshotDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) =
            SettingsDialogs.showScreenshotTimeDialog(func, sharedPreferences, context)

    fun onClickColorPickerDialog(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showBackgroundColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogPanel(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showPanelColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogSearch(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showSearchColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogFoider(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showFolderColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogClock(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showClockColorDialog(context, sharedPreferences, id)

    fun onColorPickerDialogBorderEdge(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showBorderColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogName(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showNameColorDialog(context, sharedPreferences, id)

    fun onClickColorPickerDialogBarPanel(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) =
            SettingsDialogs.showBarPanelColorDialog(context, sharedPreferences, id)

    fun chooseIconPackDialog(func: () -> Unit, context: Activity, sharedPreferences: SharedPreferences?, realm: Realm) =
            SettingsDialogs.showIconPackDialog(func, context, sharedPreferences, realm)

    fun choosePlaceToBackup(context: Context, func: () -> Unit, func2: () -> Unit) =
            list(context, arrayOf("Storage", "Google Drive")) { if (it == 0) func() else func2() }

    fun choosePlaceToImport(context: Context, func: () -> Unit, func2: () -> Unit) =
            list(context, arrayOf("Storage", "Google Drive")) { if (it == 0) func() else func2() }

    fun contactActionDialog(context: Context, func: (Int) -> Unit) = list(context, arrayOf("Call", "Message"), func)

    fun screenshotActionDialog(context: Context, func: (Int) -> Unit) = list(context, arrayOf("Save", "Share"), func)

    fun ringerModeActionDialog(context: Context, func: (Int) -> Unit) = list(context, arrayOf("Sound", "Vibrate", "Silent"), func)

    private fun list(context: Context, items: Array<String>, func: (Int) -> Unit) {
        AlertDialog.Builder(context).setItems(items) { _, which -> func(which) }.show()
    }
}
