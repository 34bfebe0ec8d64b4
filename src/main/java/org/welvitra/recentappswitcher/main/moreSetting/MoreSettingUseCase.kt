/*
 * Collects one command object for each action on a settings screen. Nearly every command writes
 * one value into the SharedPreferences it was given, or flips a stored boolean. Each command
 * extends UseCase, keeps its inputs as data-class properties, and in execute wraps its work in
 * Completable.fromAction, so storage is untouched until the returned Observable is subscribed, and
 * each new subscription repeats the write. Completion and failure go to toSuccessOrError together
 * with the command's own Success object and a lambda that builds its Error. BackupStorage is the
 * one exception: it writes no preference and instead turns a storage-permission request into a
 * result. The three trigger-mode commands and the expansion-edge command also clear sibling keys
 * whenever they switch their own flag on.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.component.PermissionHelper
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Only groups the command classes, which callers reach as MoreSettingUseCase.Name. It declares no
 * members of its own and is never instantiated directly.
 */
abstract class MoreSettingUseCase {
    /**
     * Flips useTransition. The nullable SharedPreferences is accepted at construction, but !! only
     * dereferences it once the action runs, so a null fails the stream rather than the
     * constructor.
     */
    data class SetTransition(val sharedPreferences: SharedPreferences?): UseCase() {
        /**
         * A singleton, so every successful run of this command yields the same instance, which can
         * be matched with is or ==.
         */
        object Success: SuccessResult()
        /**
         * Wraps whatever the action threw, for example the NullPointerException that !! raises
         * when no preferences were supplied.
         */
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Builds a cold stream. fromAction runs the block on each subscription, on the subscribing
         * thread unless a scheduler is applied, and turns any exception into an error signal
         * instead of letting it escape to the caller.
         */
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // A missing key reads as false, so the first run on fresh preferences stores true,
                // and a second run reads true and stores false.
                val isEnabled = sharedPreferences!!.getBoolean("useTransition", false)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. The action therefore finishes, and the stream completes, before the
                // value is on disk, and a failed disk write is not reported through this stream.
                sharedPreferences.edit().putBoolean("useTransition", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Takes a PermissionHelper instead of preferences and persists nothing. Its result depends
     * only on the storage request.
     */
    data class BackupStorage(
        val permissionHelper: PermissionHelper
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * toCompletable keeps only completion or error from the request and drops any value it
             * emits. The result therefore reflects only whether the request finished or failed.
             */
            return permissionHelper.requestStorage().toCompletable()
                .toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores directory under backup_to_folder exactly as passed. The path is not checked in any
     * way before it is written.
     */
    data class SetBackupTotFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // Overwrites any earlier value without reading it first, so running the same
                // command twice leaves the same stored state as running it once.
                sharedPreferences!!.edit().putString("backup_to_folder", directory).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same write pattern as SetBackupTotFolder, but under the key screenshotsFolder. Any reader of
     * this setting must use that camel-case spelling exactly.
     */
    data class SetScreenShotFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putString("screenshotsFolder", directory).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores size as a plain Int with no scaling, unlike SetIconsize and SetOpacityDialog, which
     * divide by 100 and store a Float.
     */
    data class SetSizeClock(
        val sharedPreferences: SharedPreferences?,
        val  size: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // No range is enforced, so a negative or very large size is written unchanged.
                sharedPreferences!!.edit().putInt("size_clock", size).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Persists time as given under vibration_duration. Nothing here converts units, so the stored
     * number is whatever the caller supplies.
     */
    data class SetVibrationDuration(
        val sharedPreferences: SharedPreferences?,
        val  time: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("vibration_duration", time).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same unscaled Int write as SetSizeClock, under the key sizeIndicateText.
     */
    data class SetSizeIndicateText(
        val sharedPreferences: SharedPreferences?,
        val  size: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("sizeIndicateText", size).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Writes under animation_time, a key that does not match the class name. Trace readers by the
     * key string rather than by the class.
     */
    data class SetAnimationDuration(
        val sharedPreferences: SharedPreferences?,
        val  time: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("animation_time", time).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A toggle whose missing-key default is true, unlike SetTransition, which defaults to false.
     */
    data class OpenFolderDelay(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // With nothing stored this reads true, so the first run stores false and the next
                // run stores true again.
                val isActivated = sharedPreferences!!.getBoolean("open_folder_delay", true)
                sharedPreferences.edit().putBoolean("open_folder_delay", !isActivated).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A toggle with default false: the first run on fresh preferences stores true.
     */
    data class HapticOnIcon(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("haptic_on_icon", false)
                sharedPreferences.edit().putBoolean("haptic_on_icon", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * The key toggled is disable_haptic, not one named after the class. Keep the class and the key
     * string apart when searching for readers.
     */
    data class HapticOnTrigger(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // With no stored value this reads true, so the first run stores false.
                val isEnabled = sharedPreferences!!.getBoolean("disable_haptic", true)
                sharedPreferences.edit().putBoolean("disable_haptic", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A toggle with default true under changeIconShape: the first run stores false.
     */
    data class ChangeIconShape(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("changeIconShape", true)
                sharedPreferences.edit().putBoolean("changeIconShape", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Toggles disable_background_animation with default true, so the first run on fresh
     * preferences stores false.
     */
    data class UseAnimation(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_background_animation", true)
                sharedPreferences.edit().putBoolean("disable_background_animation", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * The first of eight setters in this class that take colorInt. Each stores it unchanged as an
     * Int and differs from the others only in its key, here folder_background_color.
     */
    data class SetBacgroundFolder(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("folder_background_color", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt unchanged under background_search.
     */
    data class SetBacgroundSearch(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_search", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt unchanged under background_name_item.
     */
    data class SetBacgroundNameItem(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_name_item", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt unchanged under background_bar_panel. The key is singular even though the
     * class name is plural.
     */
    data class SetBacgroundBarPanels(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_bar_panel", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt unchanged under background_panel, a separate key from the
     * background_bar_panel one above.
     */
    data class SetBacgroundPanel(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_panel", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt unchanged under background_clock.
     */
    data class SetBacgroundClock(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_clock", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt under color_border_edge_key. CreateBorderEdge toggles a separate boolean
     * key, show_border_edge_key.
     */
    data class SetColorBorderEdge(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("color_border_edge_key", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores colorInt under background_color, the most general of the eight color keys.
     */
    data class SetBacgroundColor(
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_color", colorInt).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Despite being named size, the value is stored unscaled as an Int under
     * screenshot_quality_app. No percent conversion is done here, unlike SetOpacityDialog.
     */
    data class SetScreenshotQuality(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("screenshot_quality_app", size).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Takes a whole-number percentage and stores it as a fraction in opacity_key.
     */
    data class SetOpacityDialog(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // Converting to Float before dividing keeps the fraction: 75 stores 0.75, whereas
                // Int division 75 / 100 would give 0. Nothing clamps the value, so 150 stores 1.5
                // and -10 stores -0.1.
                sharedPreferences!!.edit().putFloat("opacity_key", size.toFloat() / 100).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Uses the same percent-to-fraction conversion as SetOpacityDialog, into icon_scale: 120
     * stores 1.2 and 100 stores 1.0.
     */
    data class SetIconsize(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // The value is stored with putFloat, so readers must use getFloat;
                // SharedPreferences throws ClassCastException when getInt is called on a key that
                // holds a Float.
                sharedPreferences!!.edit().putFloat("icon_scale", size.toFloat() / 100).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores action, an Int code whose meaning is defined by whatever reads ringer_mode_action. No
     * set of allowed codes is checked here.
     */
    data class SetActionRinger(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("ringer_mode_action", action).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same unchecked Int-code write as SetActionRinger, under screenshot_action.
     */
    data class SetScreenshotAction(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("screenshot_action", action).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same unchecked Int-code write, under contact_action.
     */
    data class SetActionContacts(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("contact_action", action).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * The key screenShoot_time_key must be matched exactly, including its mixed case and spelling,
     * by any reader.
     */
    data class SetScreenShotTime(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("screenShoot_time_key", time).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Writes an Int to opacity_time_key. This key is separate from opacity_key, which
     * SetOpacityDialog stores as a Float, so the two must not be read with the same getter.
     */
    data class SetOpacityTime(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("opacity_time_key", time).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores time under hold_time, another key that differs from its class name.
     */
    data class SetLongPress(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("hold_time", time).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle. Its key, auto_tranparent_edge, is spelled as shown and must be used
     * exactly that way.
     */
    data class SetAutoTranparent(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("auto_tranparent_edge", false)
                sharedPreferences.edit().putBoolean("auto_tranparent_edge", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * One of three trigger modes, along with ActivateTouchHold and ActivateMoveButton, whose keys
     * are activace_edge_swipe_key, activate_touch_hold and activate_mode_move_button. The exact
     * spelling of the first key is shared by four classes in this file.
     */
    data class ActivateEdgeSwipe(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // isEnabled holds the value before the flip. The branch below tests it, so the
                // clearing depends on the old state, not the new one.
                val isEnabled = sharedPreferences!!.getBoolean("activace_edge_swipe_key", false)
                sharedPreferences.edit().putBoolean("activace_edge_swipe_key", !isEnabled).apply()
                // Turning this trigger mode on turns the other modes off
                if (!isEnabled){
                    // Runs only on the off-to-on change. For example, a stored false leads to true
                    // being written for edge swipe, then touch-hold and move-button being forced
                    // to false. Switching edge swipe off leaves the other two as they were, so all
                    // three can end up false.
                    sharedPreferences.edit().putBoolean("activate_touch_hold", false).apply()
                    // Each write uses its own editor and apply(). The in-memory values change in
                    // order: this mode first, then the two siblings.
                    sharedPreferences.edit().putBoolean("activate_mode_move_button", false).apply()
                }
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Mirror of ActivateEdgeSwipe. Switching this mode on clears edge swipe and move-button, and
     * switching it off changes nothing else.
     */
    data class ActivateTouchHold(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("activate_touch_hold", false)
                sharedPreferences.edit().putBoolean("activate_touch_hold", !isEnabled).apply()
                // Turning this trigger mode on turns the other modes off
                if (!isEnabled){
                    // This write must use the key activace_edge_swipe_key exactly as spelled. A
                    // corrected spelling would write a different key and leave edge swipe on.
                    sharedPreferences.edit().putBoolean("activace_edge_swipe_key", false).apply()
                    sharedPreferences.edit().putBoolean("activate_mode_move_button", false).apply()
                }
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * The third of the trigger modes, following the same rule: switching it on clears the other
     * two.
     */
    data class ActivateMoveButton(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("activate_mode_move_button", false)
                sharedPreferences.edit().putBoolean("activate_mode_move_button", !isEnabled).apply()
                // Turning this trigger mode on turns the other modes off
                if (!isEnabled){
                    // Clears edge swipe and touch-hold only when isEnabled was false before this
                    // run, that is, only on the switch to on.
                    sharedPreferences.edit().putBoolean("activace_edge_swipe_key", false).apply()
                    sharedPreferences.edit().putBoolean("activate_touch_hold", false).apply()
                }
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A plain default-false toggle of auto_move_to_edge_screen with no effect on other keys.
     */
    data class AutoMoveToEdge(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("auto_move_to_edge_screen", false)
                sharedPreferences.edit().putBoolean("auto_move_to_edge_screen", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * ActivateExEdge1, 2 and 3 are independent default-true toggles. None of them clears another
     * or touches the trigger-mode or expansion-edge keys.
     */
    data class ActivateExEdge3(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // Reads true when nothing is stored, so the first run stores false.
                val isEnabled = sharedPreferences!!.getBoolean("activate_ex_edge3", true)
                sharedPreferences.edit().putBoolean("activate_ex_edge3", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same default-true toggle, on activate_ex_edge2.
     */
    data class ActivateExEdge2(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("activate_ex_edge2", true)
                sharedPreferences.edit().putBoolean("activate_ex_edge2", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Same default-true toggle, on activate_ex_edge1.
     */
    data class ActivateExEdge1(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("activate_ex_edge1", true)
                sharedPreferences.edit().putBoolean("activate_ex_edge1", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Switching this flag on clears all three trigger-mode keys. The trigger-mode commands above
     * never write activate_expansion_edge, so this clearing runs in one direction only.
     */
    data class ActivateExpansionEdge(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // Default false, so on fresh preferences the first run stores true and takes the
                // clearing branch.
                val isEnabled = sharedPreferences!!.getBoolean("activate_expansion_edge", false)
                sharedPreferences.edit().putBoolean("activate_expansion_edge", !isEnabled).apply()
                // Turning the expansion edge on turns all trigger modes off
                if (!isEnabled){
                    // Touch-hold, edge swipe and move-button are each cleared with a separate
                    // apply(), in that order, after the expansion-edge flag has been set.
                    sharedPreferences.edit().putBoolean("activate_touch_hold", false).apply()
                    sharedPreferences.edit().putBoolean("activace_edge_swipe_key", false).apply()
                    sharedPreferences.edit().putBoolean("activate_mode_move_button", false).apply()
                }
            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of take_screenshots_with_device. No other key changes.
     */
    data class TakeScreenShots(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("take_screenshots_with_device", false)
                sharedPreferences.edit().putBoolean("take_screenshots_with_device", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of show_name_wifi.
     */
    data class ShowNameWifi(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("show_name_wifi", false)
                sharedPreferences.edit().putBoolean("show_name_wifi", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of show_name_in_folder.
     */
    data class ShowNameFolder(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("show_name_in_folder", false)
                sharedPreferences.edit().putBoolean("show_name_in_folder", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Toggles the key disable_in_lanscape, which is spelled as shown and must be used exactly that
     * way by readers.
     */
    data class DisableInlandSpace(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_in_lanscape", false)
                sharedPreferences.edit().putBoolean("disable_in_lanscape", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_indicator.
     */
    data class DisableIndicator(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_indicator", false)
                sharedPreferences.edit().putBoolean("disable_indicator", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of show_seconds_clock_key.
     */
    data class ShowSecondsClock(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("show_seconds_clock_key", false)
                sharedPreferences.edit().putBoolean("show_seconds_clock_key", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of go_to_app_info_key. It only stores the flag and performs no
     * navigation itself.
     */
    data class GoToAppInfo(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("go_to_app_info_key", false)
                sharedPreferences.edit().putBoolean("go_to_app_info_key", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Toggles the boolean show_border_edge_key. The color for the same edge is stored separately
     * by SetColorBorderEdge.
     */
    data class CreateBorderEdge(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("show_border_edge_key", false)
                sharedPreferences.edit().putBoolean("show_border_edge_key", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_clock.
     */
    data class DisableClock(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_clock", false)
                sharedPreferences.edit().putBoolean("disable_clock", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_date_format.
     */
    data class DisableDates(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_date_format", false)
                sharedPreferences.edit().putBoolean("disable_date_format", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_panel_outside.
     */
    data class DisablePanelOutSide(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_panel_outside", false)
                sharedPreferences.edit().putBoolean("disable_panel_outside", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_instruction.
     */
    data class DisableInstructions(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnabled = sharedPreferences!!.getBoolean("disable_instruction", false)
                sharedPreferences.edit().putBoolean("disable_instruction", !isEnabled).apply()

            }.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * A default-false toggle of disable_in_fullscreen and the last command in the group. Like
     * every preference-based command here, a null SharedPreferences reaches the caller as an Error
     * rather than a thrown exception.
     */
    data class DisableFullscreen(
        val sharedPreferences: SharedPreferences?
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                 // A missing key reads false, so the first run stores true. The read and the write
                 // happen in the same action, so a single subscription always stores the opposite
                 // of what it read.
                 val isEnabled = sharedPreferences!!.getBoolean("disable_in_fullscreen", false)
                sharedPreferences.edit().putBoolean("disable_in_fullscreen", !isEnabled).apply()
            }.toSuccessOrError(Success, { Error(it) })
        }
    }
}
