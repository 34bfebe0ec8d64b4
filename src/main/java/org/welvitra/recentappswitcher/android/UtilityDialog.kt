/*
 * Builds the app's settings dialogs and the helpers that look up and draw slot items. Numeric
 * settings go through showDialogWithSeekBar, which maps a min..max range onto a zero-based SeekBar
 * and hands the chosen value to a callback from the caller. Color settings open a
 * ColorPickerDialog seeded from SharedPreferences, and list dialogs pass the chosen index back
 * unchanged. Item lookup reads Collection and Slot records from Realm and returns an Item whose
 * type is "null_" instead of null when nothing matches. Action icons are rendered once into PNG
 * byte arrays stored on the Item, and setActionIconWithState later picks among those arrays by the
 * device's current state.
 */
package org.welvitra.recentappswitcher.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog

import io.realm.Realm
import io.realm.RealmList

import java.io.ByteArrayOutputStream
import java.io.IOException

import app.ids.AppConstants
import org.welvitra.recentappswitcher.IconPackListAdapter
import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.Utility
import org.welvitra.recentappswitcher.base.viewControll.Android
import org.welvitra.recentappswitcher.edgeService.NewServiceView
import org.welvitra.recentappswitcher.model.Collection
import org.welvitra.recentappswitcher.model.Item
import org.welvitra.recentappswitcher.model.Slot
import org.welvitra.recentappswitcher.setItems.SetItemsViewControll

/**
 * Holds no fields, so every call gets its Context, preferences and Realm from the caller. The
 * dialog functions build and show views directly, so they must be called on the UI thread.
 */
object UtilityDialog {
    /**
     * Shifts min..max onto the SeekBar's 0..(max - min) range and shifts back on every change.
     * Example: vibration uses 5..1000 with current 15, so the bar gets max 995 and progress 10;
     * dragging to progress 100 shows and reports 105. func fires only when a touch ends, not on
     * each step.
     */
    fun showDialogWithSeekBar(min: Int, max: Int, current: Int, unit: String, title: String, func: (Int)-> Unit, context: Context) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogDarkTheme))
        val view = View.inflate(context, R.layout.dialog_with_seek_bar, null)
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar)
        val value = view.findViewById<TextView>(R.id.value)

        // The label shows current as passed in, which is the same shifted value that
        // onProgressChanged later writes, so the text does not jump on the first move.
        value.text = "$current$unit"
        seekBar.max = max - min
        seekBar.progress = current - min
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // This holds the last value shifted back into the min..max range. It starts at the
            // bar's initial value until onProgressChanged first runs.
            internal var progressChanged: Int = seekBar.progress + min

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progressChanged = progress + min
                value.text = "$progressChanged$unit"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports once per drag with the last shifted value. If no progress change
                // happened during the touch, this is the starting value.
                func(progressChanged)
            }
        })
        // The OK listener is empty because AlertDialog buttons dismiss the dialog on their own,
        // and the value has already been delivered by onStopTrackingTouch.
        builder.setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.edge_dialog_ok_button, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                    }
                })
        builder.show()
    }


    /**
     * Each wrapper like this pairs a preference key and default with a range and unit. The
     * preference is read only for the starting value, and storing the result is left to func. A
     * null sharedPreferences throws NullPointerException through !!.
     */
    fun animationDurationDialog(func: (Int)-> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        UtilityDialog.showDialogWithSeekBar(0, 1500, sharedPreferences!!.getInt("animation_time", 250), "ms", Android.getString(R.string.main_ani_time), func, context)

    }

    fun sizeIndicateTextDialog(func: (Int)-> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        UtilityDialog.showDialogWithSeekBar(0, 32, sharedPreferences!!.getInt("sizeIndicateText", 14), "sp", Android.getString(R.string.set_indicate_text_size), func, context)
    }

    fun setSizeClockDialog(func: (Int)-> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // Both the minimum and the default are 1, so with nothing stored the bar opens at its left
        // end.
        showDialogWithSeekBar(1, 31, sharedPreferences!!.getInt("size_clock", 1), "", Android.getString(R.string.set_clock_size), func, context)
    }

    fun vibrationDurationDialog(func: (Int)-> Unit, sharedPreferences: SharedPreferences?, context: Context) {

        showDialogWithSeekBar(5, 1000, sharedPreferences!!.getInt("vibration_duration", 15), "ms", Android.getString(R.string.main_vibration_duration), func, context)

    }

    fun iconSizeDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // The scale is stored as a float and shown as a percentage. A stored 1.5 opens at 150 on a
        // 25..300 bar, and func receives 150, not 1.5.
        showDialogWithSeekBar(25, 300, (sharedPreferences!!.getFloat("icon_scale", 1f) * 100).toInt(), "%", Android.getString(R.string.main_icon_size), func, context)
    }

    fun opacityDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // Uses the same float-to-percent conversion, so the default 0.2 opens at 20%. toInt
        // truncates, so a stored 0.555 shows as 55.
        showDialogWithSeekBar(0, 100, (sharedPreferences!!.getFloat("opacity_key", 0.2f) * 100).toInt(), "%", Android.getString(R.string.opacity), func, context)
    }

    fun screenshotQualityDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // Quality is read directly as an int percent, so unlike the two float settings above, no
        // conversion takes place.
        showDialogWithSeekBar(0, 100, sharedPreferences!!.getInt("screenshot_quality_app", 100), "%", Android.getString(R.string.screenshot_quality_app), func, context)
    }

    /**
     * None of the color helpers returns the picked color. ColorPickerDialog reports it to the host
     * activity's listener together with id, so each caller needs a distinct id to tell the pickers
     * apart.
     */
    fun onClickColorPickerDialog(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_color", AppConstants.colorScrim))
    }

    fun onClickColorPickerDialogPanel(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_panel", AppConstants.colorTooltipBackground))
    }

    fun onClickColorPickerDialogSearch(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_search", AppConstants.colorBlueGrey))
    }

    fun onClickColorPickerDialogFoider(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("folder_background_color", AppConstants.colorDivider))
    }

    fun onClickColorPickerDialogClock(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_clock", AppConstants.colorWhite))
    }

    fun onColorPickerDialogBorderEdge(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("color_border_edge_key", Color.GREEN))
    }

    fun onClickColorPickerDialogName(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_name_item", AppConstants.colorBlack))
    }

    /**
     * Offers material presets and a custom palette with the alpha slider on, so the chosen int may
     * carry a non-opaque alpha byte. current only preselects a color.
     */
    fun showColorDialog(id: Int, context: FragmentActivity, current: Int) {
        ColorPickerDialog.newBuilder()
                .setDialogId(id)
                .setColor(current)
                .setPresets(ColorPickerDialog.MATERIAL_COLORS)
                .setCustomButtonText(R.string.palette_colors)
                .setPresetsButtonText(R.string.preset_colors)
                .setDialogTitle(R.string.select_color)
                .setShowAlphaSlider(true)
                .setSelectedButtonText(android.R.string.ok)
                .show(context)
    }

    fun onClickColorPickerDialogBarPanel(context: FragmentActivity, sharedPreferences: SharedPreferences?, id: Int) {
        showColorDialog(id, context, sharedPreferences!!.getInt("background_bar_panel", AppConstants.colorTeal))
    }

    fun longPressDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // The 75..2000 range keeps the long-press hold at 75 ms or more; the default 800 opens at
        // progress 725.
        showDialogWithSeekBar(75, 2000, sharedPreferences!!.getInt("hold_time", 800), "ms", Android.getString(R.string.main_hold_time), func, context)

    }

    fun opacityDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {
        // Allows up to ten seconds. Because min is 0, the default 3000 ms opens at progress 3000.
        showDialogWithSeekBar(0, 10000, sharedPreferences!!.getInt("opacity_time_key", 3000), "ms", Android.getString(R.string.set_time_opacity), func, context)

    }

    fun screenshotDelayDialog(func: (Int) -> Unit, sharedPreferences: SharedPreferences?, context: Context) {

        showDialogWithSeekBar(0, 10000, sharedPreferences!!.getInt("screenShoot_time_key", 1000), "ms", Android.getString(R.string.set_time_screenshot), func, context)

    }

    /**
     * Free users see only the pro-only dialog, and func never runs. Otherwise the available packs
     * are listed. When the dialog is dismissed by any means, func runs first, and then every
     * folder thumbnail not set by the user is rebuilt with the pack now saved in preferences.
     */
    fun chooseIconPackDialog(func: ()-> Unit, context: Activity, sharedPreferences: SharedPreferences?, realm: Realm) {
        if (Utility.isFree(context)) {
            Utility.showProOnlyDialog(context)
        } else {
            val iconPackManager = IconPackManager()
            iconPackManager.setContext(context)
            val packages = iconPackManager.getAvailableIconPacks(true)
            val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_fragment_icon_pack, false)
                    .positiveText(R.string.app_tab_fragment_ok_button)
                    .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                    .dismissListener(object: DialogInterface.OnDismissListener {
                        override fun onDismiss(di: DialogInterface?) {
                            func()
                            resetFolderThumbnail(context, sharedPreferences, realm)
                        }
                    })
                    .show()

            // The list view exists only after show() has inflated the custom view, so the adapter
            // is attached afterwards.
            val listView = dialog.view.findViewById<ListView>(R.id.icon_pack_list_view)
            listView.adapter = IconPackListAdapter(context, packages)
        }
    }

    /**
     * Loads the saved icon pack once and reuses it for every folder. "none", which is also the
     * default when the key is missing, means no pack, so thumbnails are built with a null pack.
     * Folders whose useIconSetByUser is true keep their own icon and are skipped.
     */
    fun resetFolderThumbnail(context: Context, sharedPreferences: SharedPreferences?, realm: Realm) {
        val identifier = sharedPreferences!!.getString("icon_pack_packa", "none")
        var iconPackage: IconPackManager.IconPack? = null
        if (identifier != "none") {
            val icon = IconPackManager()
            icon.setContext(context)
            iconPackage = icon.getInstance(identifier)
            // getInstance can return null, in which case load is skipped and the folders get a
            // null pack.
            iconPackage?.load()
        }
        // Matches "folder_" slots across all collections; an empty result does nothing.
        val folders = realm.where(Slot::class.java).equalTo("type", "folder_")!!.findAll()
        for (folder in folders) {
            if (!folder.useIconSetByUser)
                Utility.createAndSaveFolderThumbnail(folder, realm, context, iconPackage)
        }
    }

    /**
     * On Android 6.0 (M) and later, the button opens the system voice input settings, where the
     * assist app is chosen. Older versions get only an explanatory message with an OK button that
     * closes the dialog.
     */
    fun assistAppDialog(context: Context) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogDarkTheme))
        builder.setTitle(R.string.enable_assist_app)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setMessage(R.string.enable_long_press_to_toggle_swiftly_switch)
                    .setPositiveButton(R.string.go_to_setting, object: DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            val intent = Intent()
                            intent.action = "android.settings.VOICE_INPUT_SETTINGS"
                            context.startActivity(intent)
                        }
                    })
        } else {
            builder.setMessage(R.string.assist_app_is_only_available_for_mashmallow_and_above)
                    .setPositiveButton(R.string.app_tab_fragment_ok_button, object: DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }
                    })
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Maps list position 0 to func and position 1 to func2. What each position means comes from
     * the order of R.array.backup_option, and any further entries do nothing.
     */
    fun choosePlaceToBackup(context: Context, func: ()-> Unit, func2: () -> Unit) {

        MaterialDialog.Builder(context)
                .items(R.array.backup_option)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .itemsCallback(object: MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        when (which) {
                            0 -> {
                                func()
                            }
                            1 -> func2()
                        }
                    }
                })
                .show()

    }

    /**
     * Uses the same index mapping as the backup chooser, driven by the order of
     * R.array.import_options.
     */
    fun choosePlaceToImport(context: Context, func: ()-> Unit, func2: ()-> Unit) {
        MaterialDialog.Builder(context)
                .items(R.array.import_options)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        when (which) {
                            0 -> {
                                func()
                            }
                            1 -> func2()
                        }
                    }
                })
                .show()
    }

    /**
     * Passes the raw position in R.array.contact_action to func, so the order of the array is part
     * of the contract with the caller.
     */
    fun contactActionDialog(context: Context, func: (Int) -> Unit) {
        MaterialDialog
                .Builder(context)
                .title(R.string.default_action_for_contact)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .items(R.array.contact_action)
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        func(which)
                    }
                }).show()
    }

    fun expandActionDialog(context: Activity, func: (Int) -> Unit, withPro: Boolean) {
        //with withPro set, free users get the pro-only dialog instead
        if (withPro) {
            if (Utility.isFree(context)) {
                Utility.showProOnlyDialog(context)
            } else {
                openDialogExpandAction(context, func)
            }
        } else {
            openDialogExpandAction(context, func)
        }
    }

    /**
     * Like the other list dialogs, this gives func the position within R.array.expand_action; it
     * shows no pro check of its own.
     */
    fun openDialogExpandAction(context: Activity, func: (Int) -> Unit) {
        MaterialDialog
                .Builder(context)
                .title(R.string.default_type_action_expand)
                .items(R.array.expand_action)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        func(which)
                    }
                }).show()
    }

    /**
     * func receives the position within R.array.screenshot_action, unchanged.
     */
    fun screenshotActionDialog(context: Context, func: (Int) -> Unit) {
        MaterialDialog
                .Builder(context)
                .title(R.string.action_screenshot)
                .items(R.array.screenshot_action)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        func(which)
                    }
                }).show()
    }

    /**
     * func receives the position within R.array.ringer_mode_actions, unchanged.
     */
    fun ringerModeActionDialog(context: Context, func: (Int) -> Unit) {
        MaterialDialog
                .Builder(context)
                .title(R.string.ringer_mode_action)
                .items(R.array.ringer_mode_actions)
                .backgroundColor(context.resources.getColor(R.color.card_colors_background))
                .titleColor(context.resources.getColor(R.color.text_color_one))
                .itemsColor(context.resources.getColor(R.color.text_color_second))
                .itemsCallback(object : MaterialDialog.ListCallback {
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                        func(which)
                    }
                }).show()
    }

    /**
     * Returns the item at currentIndex itself, because it passes currentIndex - 1 and getNextItem
     * adds 1 back. Example: currentIndex 3 reads slot 3, or entry 3 of the slot's items list.
     */
    fun getCurrentItem(currentIndex: Int, itemsType: Int, collectionId: String?, slotId: String?, realm: Realm): Item {
        return getNextItem(currentIndex - 1, itemsType, collectionId, slotId, realm)
    }

    /**
     * Returns the entry after currentIndex and never returns null. When nothing fits, a fresh
     * unmanaged Item with type "null_" comes back, so callers check the type instead of testing
     * for null. itemsType picks the source: types one and two read slot currentIndex + 1 of the
     * collection, and type three reads the items list of the slot with slotId. Any other itemsType
     * also yields the "null_" item.
     */
    fun getNextItem(currentIndex: Int, itemsType: Int, collectionId: String?, slotId: String?, realm: Realm): Item {
        var item = Item()
        item.type = "null_"
        when {
            itemsType == SetItemsViewControll.getItemTypeOne() -> {

                val slot = getSlot(currentIndex + 1, realm, collectionId)

                // Type one skips "recent_" slots as well as empty ones. Type two below accepts
                // them, so a recent slot can supply only its second-stage item.
                if (slot.type != "null_" && slot.type != "recent_" && slot.stage1Item != null) {
                    item = slot.stage1Item!!
                }
            }
            itemsType == SetItemsViewControll.getItemTypeTwo() -> {
                val slot = getSlot(currentIndex + 1, realm, collectionId)

                if (slot.type != "null_" && slot.stage2Item != null) {
                    item = slot.stage2Item!!
                }
            }
            itemsType == SetItemsViewControll.getItemTypeThree() -> {
                val items = getItemsList(realm, slotId)

                // Only the upper bound is checked, so currentIndex + 1 must not be negative.
                // getCurrentItem called with index 0 gives exactly 0 here.
                if (items != null && currentIndex + 1 < items.size) {
                    item = items[currentIndex + 1]!!
                }
            }
        }

        return item
    }

    /**
     * Finds the collection by collectionId and returns its slot at itemIndex. A missing collection
     * or an index outside 0 until slots.size yields a fresh Slot whose type is "null_", which
     * spares getNextItem any null checks.
     */
    private fun getSlot(itemIndex: Int, realm: Realm, collectionId: String?): Slot {
        var slot = Slot()
        slot.type = "null_"
        val collection = realm.where(Collection::class.java)!!.equalTo("collectionId", collectionId)?.findFirst()

        if (collection != null) {
            val slots = collection.slots
            if (itemIndex >= 0 && itemIndex < slots.size) {
                slot = slots[itemIndex]!!
            }
        }

        return slot
    }

    /**
     * Returns null when no Slot has this slotId. Otherwise it returns that slot's managed items
     * list, which stays tied to the Realm instance.
     */
    private fun getItemsList(realm: Realm, slotId: String?): RealmList<Item>? {
        var items: RealmList<Item>? = null
        val slot = realm.where(Slot::class.java)!!.equalTo("slotId", slotId)!!.findFirst()
        if (slot != null) {
            items = slot.items
        }
        return items
    }

    /**
     * On first read, moves the saved icon pack choice from oldshared to shared: the identifier is
     * copied over and the old entry is set to "none", so the move happens only once. apply writes
     * asynchronously, but identifier is already held in a local, so this call does not wait on the
     * write. Returns null when no pack is chosen or getInstance finds none; otherwise the pack is
     * loaded before it is returned.
     */
    fun getIconPackage(context: Context, shared: SharedPreferences, oldshared: SharedPreferences): IconPackManager.IconPack? {
        val identifier: String?

        //if icon pack was saved by an older version
        if (oldshared.getString("icon_pack_packa", "none") != "none") {
            identifier = oldshared.getString("icon_pack_packa", "none")
            oldshared.edit().putString("icon_pack_packa", "none").apply()
            shared.edit().putString("icon_pack_packa", identifier).apply()
        } else {
            identifier = shared.getString("icon_pack_packa", "none")
        }
        var iconPackage: IconPackManager.IconPack? = null

        if (identifier != "none") {

            val icon = IconPackManager()
            icon.setContext(context)
            iconPackage = icon.getInstance(identifier)
            if (iconPackage != null) {
                iconPackage.load()
            }
        }
        return iconPackage
    }

    /**
     * Renders an action's icons into PNG bytes on the item. Slot 1 holds the enabled or default
     * look and slot 2 the disabled look; slot 3 is used only by the ringer action, for normal,
     * vibrate and silent. setActionIconWithState reads these slots, so actions 0, 1, 3, 15 and 16
     * need their extra bitmaps. Action codes without a branch here, such as 11 or 17, throw
     * IllegalArgumentException.
     */
    fun setIconBitmapsForActionItem(context: Context, item: Item) {
        when (item.action) {
            0 -> {
                setBitMapForActionItemFromResId(item, 1, R.drawable.ic_wifi, context)
                setBitMapForActionItemFromResId(item, 2, R.drawable.ic_wifi_off, context)
            }
            1 -> {
                setBitMapForActionItemFromResId(item, 1, R.drawable.ic_bluetooth, context)
                setBitMapForActionItemFromResId(item, 2, R.drawable.ic_bluetooth_off, context)
            }
            2 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_power_menu, context)
            3 -> {
                setBitMapForActionItemFromResId(item,1, R.drawable.ic_rotation, context)
                setBitMapForActionItemFromResId(item, 2, R.drawable.ic_rotation_lock, context)
            }
            4 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_home, context)
            5 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_back, context)
            6 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_notification, context)
            7 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_last_app, context)
            8 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_call_log, context)
            9 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_dial, context)
            10 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_contact, context)
            12 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_recent, context)
            13 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_volume, context)
            14 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_screen_brightness, context)
            15 -> {
                setBitMapForActionItemFromResId(item, 1, R.drawable.ic_sound_normal, context)
                setBitMapForActionItemFromResId(item, 2, R.drawable.ic_sound_vibrate, context)
                setBitMapForActionItemFromResId(item, 3, R.drawable.ic_sound_silent, context)
            }
            16 -> {
                setBitMapForActionItemFromResId(item, 1, R.drawable.ic_flash_light, context)
                setBitMapForActionItemFromResId(item, 2, R.drawable.ic_flash_light_off, context)
            }
            18 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_screenshot2, context)
            19 -> setBitMapForActionItemFromResId(item, 1, R.drawable.ic_search_shortcuts, context)
            20 -> setBitMapForActionItemFromResId(item, 1, R.mipmap.ic_lock_screen, context)
            21 -> setBitMapForActionItemFromResId(item, 1, R.mipmap.ic_airplanemode_on, context)
            else -> throw IllegalArgumentException("do not support this " + item.action)
        }
    }

    /**
     * Requires the resource to resolve to a BitmapDrawable; any other drawable type makes the cast
     * throw ClassCastException. The bitmap is encoded as lossless PNG, where the quality of 100
     * has no effect, and the bytes are copied out by toByteArray before the bitmap is recycled. A
     * position outside 1..3 is encoded but stored nowhere.
     */
    private fun setBitMapForActionItemFromResId(item: Item, position: Int, resourceId: Int, context: Context) {
        val bitmap = ContextCompat.getDrawable(context, resourceId)!!.let {
            (it as BitmapDrawable).bitmap
        }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        when (position) {
            1 -> item.iconBitmap = stream.toByteArray()
            2 -> item.iconBitmap2 = stream.toByteArray()
            3 -> item.iconBitmap3 = stream.toByteArray()
        }

        try {
            bitmap.recycle()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing for a null item. A stored iconBitmap takes precedence for any type, and with
     * showIconState set, actions instead show the bitmap that matches the live device state. Only
     * when neither applies does the type decide: apps load their launcher icon, replaced by the
     * icon pack's version when a pack is given, and contacts load their photo through
     * ContactPhotoLoader. Unknown types leave the ImageView unchanged.
     */
    fun setItemIcon(item: Item?, context: Context, icon: ImageView, packageManager: PackageManager, iconPack: IconPackManager.IconPack?, showIconState: Boolean) {
        if (item == null) return
        //stored bitmap first, or the state icon for actions
        if (!setItemIconFromBitmap(item, icon, showIconState, context)) {
            when (item.type) {
                "shortcut_" -> setItemIconFromBitmap(item, icon, showIconState, context)
                "action_" -> {
                    if (item.iconBitmap == null) return
                    if (showIconState) {
                        setActionIconWithState(item, icon, context)
                    } else {
                        icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                    }
                }
                "contact_" -> {
                    ContactPhotoLoader.loadContactPhotoNew(item.contactId, icon, context)
                }
                "app_" -> {
                    val appIcon: Drawable
                    try {
                        appIcon = packageManager.getApplicationIcon(item.packageName)
                        try {
                            // Launcher icons that are not BitmapDrawables fail this cast. The
                            // catch below then shows the drawable as it is, without the icon pack.
                            val bitmap = (appIcon as BitmapDrawable).bitmap

                            if (iconPack != null) {
                                val bitmapIconPack = iconPack.getIconForPackage(item.packageName, bitmap)
                                icon.setImageBitmap(bitmapIconPack)

                            } else {
                                icon.setImageDrawable(appIcon)
                            }


                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                            icon.setImageDrawable(appIcon)
                        }


                    } catch (e: PackageManager.NameNotFoundException) { }
                }
                "shortcuts_set_" -> {
                    if (item.iconBitmap != null)
                        icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                }
            }
        }
    }

    /**
     * Returns true when it has set an image, which tells setItemIcon to skip its per-type
     * handling. The state branch is checked first, so a stateful action ignores the plain stored
     * bitmap.
     */
    private fun setItemIconFromBitmap(item: Item, icon: ImageView, showState: Boolean, context: Context): Boolean {
        return when {
            showState && item.type == "action_" -> {
                setActionIconWithState(item, icon, context)
                true
            }
            item.iconBitmap != null -> {
                icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                true
            }
            else -> false
        }
    }

    /**
     * Passes -1, which makes every branch below read the live device state.
     */
    fun setActionIconWithState(item: Item, icon: ImageView, context: Context) {
        setActionIconWithState(item, icon, context, -1)
    }

    /**
     * A state of -1 means read the live device state; any other value is used as given, with 1
     * meaning enabled for the two-icon actions. Enabled shows iconBitmap and disabled shows
     * iconBitmap2. The !! calls expect setIconBitmapsForActionItem to have filled the second and
     * third arrays for these actions. Actions without state fall to else and show iconBitmap.
     */
    fun setActionIconWithState(item: Item, icon: ImageView, context: Context, state: Int) {
        if (item.iconBitmap == null) return
        when (item.action) {
            0 -> {

                val enable = if (state == -1) {
                    Utility.getWifiState(context)
                } else {
                    state == 1
                }
                if (enable) {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                } else {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap2, 0, item.iconBitmap2!!.size))
                }
            }
            1 -> {
                val enable = if (state == -1) {
                    Utility.getBluetoothState(context)
                } else {
                    state == 1
                }
                if (enable) {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                } else {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap2, 0, item.iconBitmap2!!.size))
                }
            }
            3 -> {
                val enable = if (state == -1) {
                    Utility.getIsRotationAuto(context)
                } else {
                    state == 1
                }
                if (enable) {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                } else {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap2, 0, item.iconBitmap2!!.size))
                }
            }
            15 -> {
                // A state passed in is shifted down by one, so states 1..3 become ringer modes
                // 0..2: state 1 shows iconBitmap, 2 shows iconBitmap2 and 3 shows iconBitmap3. Any
                // other result sets no image.
                val ringerMode = if (state == -1) Utility.getRingerMode(context) else state - 1

                when (ringerMode) {
                    0 -> icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                    1 -> icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap2, 0, item.iconBitmap2!!.size))
                    2 -> icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap3, 0, item.iconBitmap3!!.size))
                }
            }
            16 -> {
                val enable = if (state == -1) {
                    // The flashlight's live value is the static NewServiceView.FLASH_LIGHT_ON flag
                    // rather than a system query, so it is only as current as the code that sets
                    // that flag.
                    NewServiceView.FLASH_LIGHT_ON
                } else {
                    state == 1
                }

                if (enable) {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))
                } else {
                    icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap2, 0, item.iconBitmap2!!.size))
                }
            }
            else -> icon.setImageBitmap(BitmapFactory.decodeByteArray(item.iconBitmap, 0, item.iconBitmap!!.size))

        }
    }

    /**
     * Posts func to the main thread's queue, so it always runs later, even when called from the
     * main thread. isSearching is captured at call time: when it is false, the posted runnable
     * does nothing, and a change after posting is not seen.
     */
    fun runInUi(isSearching: Boolean, func: () -> Unit) {
        Handler(Looper.getMainLooper()).post(object: Runnable {
            override fun run() {
                if (isSearching) {
                    func()
                }
            }
        })
    }
}
