/*
 * Builds the settings dialogs and the icon-pack helpers behind them. Numeric settings go through
 * showSliderDialog, which maps a stored value onto a zero-based SeekBar and reports the chosen
 * value through SeekBarListener when the thumb is released. Color settings go through
 * showColorPicker, tagged with a dialog id supplied by the caller, and list dialogs hand the
 * tapped position to a callback. When the icon-pack dialog closes, the pack named under
 * "icon_pack_packa" is loaded and applied to every unflagged folder Record in Realm.
 * resolveSlotItem and its helpers look up stage items through Node and Record objects, and fall
 * back to a StageItem of type "null_".
 */
package app.permission

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import org.welvitra.recentappswitcher.base.viewControll.Android
import app.ids.AppConstants
import app.ids.AttrIds
import app.ids.ColorIds
import app.ids.DimenResIds
import org.welvitra.recentappswitcher.IconPackListAdapter as IconPackAdapter
import org.welvitra.recentappswitcher.IconPackManager as IconPackLoader
import app.ids.LayoutIds
import app.ids.RealmHelper
import app.ids.ResourceIds
import app.ids.StringResIds
import app.model.Node
import app.model.Record
import app.model.StageItem
import io.realm.Realm
import io.realm.RealmList
import org.welvitra.recentappswitcher.setItems.SetItemsViewControll
import org.welvitra.recentappswitcher.Utility

/**
 * Holds no state of its own: every function receives its context, preferences and Realm as
 * arguments, so calls can come in any order.
 */
object SettingsDialogs {
    /**
     * Stops after showing Utility.showProOnlyDialog when Utility.isFree is true. Otherwise it
     * lists the available icon packs, and on dismissal runs func and then applyIconPackToFolders.
     */
    fun showIconPackDialog(func: () -> Unit, context: Activity, shared: SharedPreferences?, realm: Realm): Unit {
        if (Utility.isFree(context)) {
            Utility.showProOnlyDialog(context)
            return
        }
        val iconPackLoader = IconPackLoader()
        iconPackLoader.setContext(context)
        val items = iconPackLoader.getAvailableIconPacks(true)
        // The dismiss listener fires however the dialog is closed, by the positive button or
        // otherwise. func runs before the stored pack name is re-read and applied to the folders.
        val iconPackDialog = MaterialDialog.Builder(context)
            .customView(LayoutIds.iconPackList, false)
            .positiveText(StringResIds.positiveButton)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .dismissListener { _ ->
                func()
                applyIconPackToFolders(context, shared, realm)
            }
            .show()
        // The list lives in the custom layout of the shown dialog, so it is looked up through
        // iconPackDialog.view and filled with the packs fetched above.
        val listView = iconPackDialog.view.findViewById<View>(ResourceIds.iconPackListView) as ListView
        listView.adapter = IconPackAdapter(context, items)
    }

    /**
     * shared must not be null, because the !! below throws otherwise. With no pack stored, the
     * folders are passed a null pack.
     */
    fun applyIconPackToFolders(context: Context, shared: SharedPreferences?, realm: Realm): Unit {
        // "none" is both the stored sentinel and the default when the key is missing.
        val iconPackName = shared!!.getString("icon_pack_packa", "none")
        val iconPack: IconPackLoader.IconPack?
        if (iconPackName != "none") {
            val iconPackLoader = IconPackLoader()
            iconPackLoader.setContext(context)
            // getInstance can yield null. Then load is skipped and null reaches
            // RealmHelper.applyIconPack for each folder.
            iconPack = iconPackLoader.getInstance(iconPackName)
            iconPack?.load()
        } else {
            iconPack = null
        }
        // Only Records whose type is "folder_" are visited.
        val allFolders = realm.where(Record::class.java).equalTo("type", "folder_").findAll()
        val folderIt = allFolders.iterator()
        // The loop has no other exit: it returns as soon as the iterator is exhausted.
        while (true) {
            if (!folderIt.hasNext()) {
                return
            }
            val folder = folderIt.next()
            // Flagged folders keep their current icon and are skipped.
            if (!folder.flagged) {
                RealmHelper.applyIconPack(folder, realm, context, iconPack)
            }
        }
    }

    /**
     * Moves the pack name from oldshared into shared before loading it. For example, if oldshared
     * holds "x", oldshared is reset to "none", shared receives "x", and pack "x" is loaded. A
     * later call then finds "none" in oldshared and reads shared instead.
     */
    fun loadIconPack(context: Context, shared: SharedPreferences, oldshared: SharedPreferences): IconPackLoader.IconPack? {
        var iconPackName = oldshared.getString("icon_pack_packa", "none")
        if (iconPackName != "none") {
            // oldshared is cleared so the move happens once. Both edits use apply, so they are
            // written asynchronously.
            oldshared.edit().putString("icon_pack_packa", "none").apply()
            shared.edit().putString("icon_pack_packa", iconPackName).apply()
        } else {
            iconPackName = shared.getString("icon_pack_packa", "none")
        }
        // Returns null when neither store names a pack or when getInstance finds none.
        if (iconPackName != "none") {
            val iconPackLoader = IconPackLoader()
            iconPackLoader.setContext(context)
            val result = iconPackLoader.getInstance(iconPackName)
            result?.load()
            return result
        }
        return null
    }

    /**
     * Subtracts one only for resolveSlotItem to add it back, so the slot index equals level. For
     * example, level 2 gives index 1, and findCollectionSlot then receives 2.
     */
    fun findItemAtLevel(level: Int, itemType: Int, collectionId: String?, slotId: String?, realm: Realm): StageItem {
        return resolveSlotItem(level - 1, itemType, collectionId, slotId, realm)
    }

    /**
     * Starts from a fresh StageItem of type "null_" and replaces it only when a lookup succeeds.
     * An itemType that matches none of the three branches therefore yields that placeholder.
     */
    fun resolveSlotItem(index: Int, itemType: Int, collectionId: String?, slotId: String?, realm: Realm): StageItem {
        var result = StageItem()
        result.setType("null_")
        // For type one, slots of type "null_" and "recent_" are both rejected, and a null
        // stage1Item also leaves the placeholder.
        if (itemType == SetItemsViewControll.getItemTypeOne()) {
            val slot = findCollectionSlot(index + 1, realm, collectionId)
            if (slot.type != "null_" && slot.type != "recent_") {
                val item = slot.stage1Item
                if (item != null) {
                    result = item
                }
            }
        } else if (itemType == SetItemsViewControll.getItemTypeTwo()) {
            // Unlike type one, type two accepts "recent_" slots and reads stage2Item.
            val slot = findCollectionSlot(index + 1, realm, collectionId)
            if (slot.type != "null_") {
                val item = slot.stage2Item
                if (item != null) {
                    result = item
                }
            }
        } else if (itemType == SetItemsViewControll.getItemTypeThree()) {
            // Type three ignores collectionId and reads the payload of the Record matching slotId,
            // at position index + 1.
            val children = getSlotChildren(realm, slotId)
            // The check keeps index + 1 inside the list. For example, with 3 children, index 1
            // reads children[2], while index 2 falls back to "null_".
            if (children != null && index + 1 < children.size) {
                result = children[index + 1]!!
            }
        }
        return result
    }

    /**
     * Returns the Record at position index in the items of the first Node whose collectionId
     * matches. A missing Node or an index outside 0 until items.size returns the fallback.
     */
    private fun findCollectionSlot(index: Int, realm: Realm, collectionId: String?): Record {
        val fallback = Record()
        // This "null_" type marks "no slot", so callers can test the type instead of
        // handling null.
        fallback.setType("null_")
        val node = realm.where(Node::class.java).equalTo("collectionId", collectionId).findFirst()
        if (node != null && index >= 0 && index < node.items.size) {
            // The element is cast to Record, so a non-Record entry at this position would throw
            // ClassCastException.
            return node.items[index] as Record
        }
        return fallback
    }

    /**
     * Returns null when no Record has this slotId. Otherwise it returns that Record's payload
     * list.
     */
    private fun getSlotChildren(realm: Realm, slotId: String?): RealmList<StageItem>? {
        val slot = realm.where(Record::class.java).equalTo("slotId", slotId).findFirst()
        return if (slot != null) slot.payload else null
    }

    /**
     * Shows the option items, and a tap passes its zero-based position to func.
     */
    fun showOptionDialog(context: Context, func: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(context)
            .title(StringResIds.optionDialogTitle)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .titleColor(context.resources.getColor(ColorIds.dialogTitleText))
            .itemsColor(context.resources.getColor(ColorIds.dialogItemText))
            .items(AttrIds.optionItems)
            .itemsCallback { _, _, position, _ -> func(position) }
        builder.show()
    }

    /**
     * Same pattern as showOptionDialog, built with the choice title and items.
     */
    fun showChoiceDialog(context: Activity, func: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(context)
            .title(StringResIds.choiceDialogTitle)
            .items(AttrIds.choiceItems)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .titleColor(context.resources.getColor(ColorIds.dialogTitleText))
            .itemsColor(context.resources.getColor(ColorIds.dialogItemText))
            .itemsCallback { _, _, position, _ -> func(position) }
        builder.show()
    }

    /**
     * The purchase gate is applied only when needPurchase is true. Otherwise the choice dialog
     * always opens.
     */
    fun showChoiceDialogIfNeeded(context: Activity, func: (Int) -> Unit, needPurchase: Boolean) {
        if (needPurchase && Utility.isFree(context)) {
            Utility.showProOnlyDialog(context)
        } else {
            showChoiceDialog(context, func)
        }
    }

    /**
     * Lists gesture choices, and func receives the tapped position.
     */
    fun showGestureChoiceDialog(context: Context, func: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(context)
            .title(StringResIds.gestureChoiceTitle)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .titleColor(context.resources.getColor(ColorIds.dialogTitleText))
            .itemsColor(context.resources.getColor(ColorIds.dialogItemText))
            .items(AttrIds.gestureChoiceItems)
            .itemsCallback { _, _, position, _ -> func(position) }
        builder.show()
    }

    /**
     * Lists action choices, and func receives the tapped position.
     */
    fun showActionChoiceDialog(context: Context, func: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(context)
            .title(StringResIds.actionChoiceTitle)
            .items(AttrIds.actionChoiceItems)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .titleColor(context.resources.getColor(ColorIds.dialogTitleText))
            .itemsColor(context.resources.getColor(ColorIds.dialogItemText))
            .itemsCallback { _, _, position, _ -> func(position) }
        builder.show()
    }

    /**
     * On API 23 and above, when notification policy access is missing, it opens the system access
     * screen and shows a toast. The list dialog is still built and shown afterwards in either
     * case.
     */
    fun showNotificationPolicyDialog(context: Context, func: (Int) -> Unit) {
        val notificationManager = context.getSystemService("notification") as NotificationManager
        if (Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted) {
            context.startActivity(Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"))
            Toast.makeText(context, StringResIds.notificationPolicyToast, 0).show()
        }
        val builder = MaterialDialog.Builder(context)
            .title(StringResIds.notificationPolicyDialogTitle)
            .items(AttrIds.notificationPolicyItems)
            .backgroundColor(context.resources.getColor(ColorIds.dialogBackground))
            .titleColor(context.resources.getColor(ColorIds.dialogTitleText))
            .itemsColor(context.resources.getColor(ColorIds.dialogItemText))
            .itemsCallback { _, _, position, _ -> func(position) }
        builder.show()
    }

    /**
     * colorListener becomes the picker's dialog id. The starting color comes from
     * "background_color_button_key", with the literal default used when the key is absent.
     */
    fun showButtonColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_color_button_key", -7829368))
    }

    /**
     * Range is 0 to 180 seconds, starting at the stored value or 60.
     */
    fun showDisplayHoldTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 180, shared!!.getInt("display_hold_time_key", 60), "s", Android.getString(StringResIds.displayHoldTimeTitle), func, context)
    }

    /**
     * Range is 0 to 10000 ms, starting at the stored value or 3000.
     */
    fun showOpacityTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 10000, shared!!.getInt("opacity_time_key", 3000), "ms", Android.getString(StringResIds.opacityTimeTitle), func, context)
    }

    /**
     * Range is 0 to 1500 ms, with a default of 250.
     */
    fun showAnimationTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 1500, shared!!.getInt("animation_time", 250), "ms", Android.getString(StringResIds.animationTimeTitle), func, context)
    }

    /**
     * The minimum is 5, so the bar runs from 0 to 995. The default of 15 starts at progress 10.
     */
    fun showVibrationDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(5, 1000, shared!!.getInt("vibration_duration", 15), "ms", Android.getString(StringResIds.vibrationDurationTitle), func, context)
    }

    /**
     * Starts from "background_color", or AppConstants.colorScrim when the key is unset.
     */
    fun showBackgroundColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_color", AppConstants.colorScrim))
    }

    fun showGridNameColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_color_grid_name_key", AppConstants.colorDivider))
    }

    /**
     * Text size runs from 0 to 32 sp, with a default of 14.
     */
    fun showIndicateTextSizeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 32, shared!!.getInt("sizeIndicateText", 14), "sp", Android.getString(StringResIds.indicateTextSizeTitle), func, context)
    }

    fun showSearchColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_search", AppConstants.colorBlueGrey))
    }

    fun showNameColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_name_item", AppConstants.colorBlack))
    }

    fun showFolderColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("folder_background_color", AppConstants.colorDivider))
    }

    fun showClockColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_clock", AppConstants.colorWhite))
    }

    fun showBarPanelColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_bar_panel", AppConstants.colorTeal))
    }

    fun showIconScaleDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // The scale is stored as a float and shown as a whole percentage. For example, 1.0f
        // becomes 100, so the bar gets max 275 and progress 75. func receives the percentage, not
        // the float.
        showSliderDialog(25, 300, (shared!!.getFloat("icon_scale", 1.0f) * 100.0f).toInt(), "%", Android.getString(StringResIds.iconScaleTitle), func, context)
    }

    fun showVolumeSizeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // No unit is appended, so the label shows the bare number, for example 7.
        showSliderDialog(0, 55, shared!!.getInt("size_volume_value", 7), "", Android.getString(StringResIds.volumeSizeTitle), func, context)
    }

    fun showClockSizeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // Range is 1 to 31, so a stored 1 sits at progress 0.
        showSliderDialog(1, 31, shared!!.getInt("size_clock", 1), "", Android.getString(StringResIds.clockSizeTitle), func, context)
    }

    fun showPanelColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        showColorPicker(colorListener, context, shared!!.getInt("background_panel", AppConstants.colorTooltipBackground))
    }

    fun showBorderColorDialog(context: FragmentActivity, shared: SharedPreferences?, colorListener: Int): Unit {
        // Uses the literal default when "color_border_edge_key" is unset.
        showColorPicker(colorListener, context, shared!!.getInt("color_border_edge_key", -16711936))
    }

    fun showRemoveEdgeTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // Range is 0 to 3600 seconds, with a default of 10.
        showSliderDialog(0, 3600, shared!!.getInt("remove_edge_time_key", 10), "s", Android.getString(StringResIds.removeEdgeTimeTitle), func, context)
    }

    fun showHoldTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 5000, shared!!.getInt("hold_time", 800), "ms", Android.getString(StringResIds.holdTimeTitle), func, context)
    }

    fun showScreenshotTimeDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        showSliderDialog(0, 10000, shared!!.getInt("screenShoot_time_key", 1000), "ms", Android.getString(StringResIds.screenshotTimeTitle), func, context)
    }

    fun showScreenshotQualityDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // Quality runs from 0 to 100 percent, starting at 100.
        showSliderDialog(0, 100, shared!!.getInt("screenshot_quality_app", 100), "%", Android.getString(StringResIds.screenshotQualityTitle), func, context)
    }

    fun showOpacityDialog(func: (Int) -> Unit, shared: SharedPreferences?, context: Context): Unit {
        // The float opacity is converted to a percentage the same way as icon scale. For example,
        // the default 0.2f becomes 20.
        showSliderDialog(0, 100, (shared!!.getFloat("opacity_key", 0.2f) * 100.0f).toInt(), "%", Android.getString(StringResIds.opacityTitle), func, context)
    }

    /**
     * Wraps the context in DimenResIds.dialogTheme before building the AlertDialog.
     */
    fun showVoiceInputDialog(context: Context): Unit {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, DimenResIds.dialogTheme))
        builder.setTitle(StringResIds.voiceInputTitle)
        // Only API 23 and above get a button that opens the voice input settings. Older versions
        // get a message and a button that just closes the dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setMessage(StringResIds.voiceInputMessage).setPositiveButton(StringResIds.voiceInputSettingsButton) { _, _ ->
                val intent = Intent()
                intent.action = "android.settings.VOICE_INPUT_SETTINGS"
                context.startActivity(intent)
            }
        } else {
            builder.setMessage(StringResIds.voiceInputFallbackMessage)
                .setPositiveButton(StringResIds.positiveButton) { _, _ -> }
        }
        builder.create().show()
    }

    /**
     * colorListener becomes the dialog id, which the picker library passes back with the chosen
     * color so the receiver can tell settings apart. colorListener2 is the initial color, and the
     * alpha slider is enabled.
     */
    fun showColorPicker(colorListener: Int, context: FragmentActivity, colorListener2: Int): Unit {
        ColorPickerDialog.newBuilder()
            .setDialogId(colorListener)
            .setColor(colorListener2)
            .setPresets(ColorPickerDialog.MATERIAL_COLORS)
            .setCustomButtonText(StringResIds.colorPickerCustomButton)
            .setPresetsButtonText(StringResIds.colorPickerPresetsButton)
            .setDialogTitle(StringResIds.colorPickerDialogTitle)
            .setShowAlphaSlider(true)
            .setSelectedButtonText(android.R.string.ok)
            .show(context)
    }

    /**
     * SeekBar progress starts at zero, so the range is shifted by min. With min 5, max 1000 and
     * current 15, the bar gets max 995 and progress 10, and the label reads "15ms". A current
     * value outside min to max is clamped by the SeekBar, but the label still shows the unclamped
     * value until the bar moves.
     */
    fun showSliderDialog(min: Int, max: Int, current: Int, unit: String, title: String, func: (Int) -> Unit, context: Context) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, DimenResIds.dialogTheme))
        val root = View.inflate(context, LayoutIds.seekBarDialog, null)
        val seekBar = root.findViewById<View>(ResourceIds.sliderSeekBar) as SeekBar
        val label = root.findViewById<View>(ResourceIds.sliderValue) as TextView
        label.text = current.toString() + unit
        seekBar.max = max - min
        seekBar.progress = current - min
        // The listener adds min back and reports the value when tracking stops. Setting progress
        // before attaching it means the initial value does not trigger it.
        seekBar.setOnSeekBarChangeListener(SeekBarListener(min, label, unit, func))
        // The positive button has an empty handler and only closes the dialog. The value has
        // already been reported when the thumb was released.
        builder.setView(root).setTitle(title).setPositiveButton(StringResIds.sliderDialogButton) { _, _ -> }
        builder.show()
    }

    // Shows the slider value shifted by the dialog's minimum and reports it once the user lets go.
    class SeekBarListener(private val progressStart: Int, private val sliderNumber: TextView, private val sign: String, private val func: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        private var progress = 0

        /**
         * Nothing happens on touch start; values are reported only when the touch ends.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        /**
         * Updates the label on every change, whether from a drag or from code, but does not call
         * func.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            this.progress = progressStart + progress
            sliderNumber.text = this.progress.toString() + sign
        }

        /**
         * Recomputes the value from the bar itself rather than the stored field. For example, with
         * progressStart 25 and progress 75, func receives 100.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            func(progressStart + seekBar.progress)
        }
    }
}
