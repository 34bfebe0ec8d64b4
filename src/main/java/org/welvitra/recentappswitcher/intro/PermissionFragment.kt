/*
 * Shows two permission rows, one for drawing overlays and one for usage access, and colors each by
 * whether the permission is currently granted. Tapping a row opens the matching system settings
 * screen. When the view is created, checkPermissions also prompts for whichever permissions are
 * missing. Launching settings sets returningFromSettings, and onResume then refreshes both rows
 * and can show a follow-up request. The rows must be bound in onCreateView before any update
 * method runs, because those methods dereference them with !!.
 */
package org.welvitra.recentappswitcher.intro

import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.RealmHelper
import app.ids.ResourceIds
import app.ids.StringResIds
import app.ids.UsageAccessHelper
import java.util.Objects
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class PermissionFragment : Fragment() {


    companion object Factory {
        private val tag = PermissionFragment::class.java.simpleName

        /**
         * The index is stored under the "index" key, but no code in this class reads it back.
         */
        fun newInstance(index: Int): PermissionFragment {
            val fragment = PermissionFragment()
            val args = Bundle()
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }
    }



    /**
     * Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED for this uid and
     * package both yield false.
     */
    private fun hasUsageStatsPermission(): Boolean {
        val service = requireContext().getSystemService(Context.APP_OPS_SERVICE)
        val appOps = service as AppOpsManager
        Objects.requireNonNull(appOps)
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), requireContext().packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * The flag is set only if opening settings did not throw, so onResume rechecks only after a
     * real trip to settings.
     */
    private fun onUsageDialogAction(dialog: MaterialDialog, which: DialogAction) {
        try {
            requireContext().let{ UsageAccessHelper.openSettings(it)}
            returningFromSettings = true
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below API 23, overlay permission is granted at install time, so the row is always shown as
     * granted and gets no click listener.
     */
    private fun updateOverlayRow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                overlayRow!!.setBackgroundResource(DrawableIds.permissionGrantedBackground)
            } else {
                overlayRow!!.setBackgroundResource(DrawableIds.permissionMissingBackground)
            }
            // Each refresh replaces the listener rather than adding one, so repeated onResume
            // calls leave a single handler.
            overlayRow!!.setOnClickListener { view: View -> openOverlaySettings(view) }
        } else {
            overlayRow!!.setBackgroundResource(DrawableIds.permissionGrantedBackground)
        }

    }

    /**
     * The package: URI points the settings screen at this app's own entry.
     */
    private fun openOverlaySettings(view: View) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName))
        try {
            startActivity(intent)
            returningFromSettings = true
            Toast.makeText(activity, "Please find Swiftly Switch app and grant permission", Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Cannot find the setting on your device, please grant the permission manually", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateUsageRow() {
        if (hasUsageStatsPermission()) {
            usageRow!!.setBackgroundResource(DrawableIds.permissionGrantedBackground)
        } else {
            usageRow!!.setBackgroundResource(DrawableIds.permissionMissingBackground)
        }
        // The listener is attached whether or not access is granted, so a granted row can still be
        // tapped to revoke access.
        usageRow!!.setOnClickListener { view: View -> openUsageSettings(view) }

    }

    /**
     * If no activity handles the usage-access intent, the catch shows an informational dialog
     * instead of the toast, and the flag stays false.
     */
    private fun openUsageSettings(view: View) {
        try {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            returningFromSettings = true
            Toast.makeText(activity, "Please find Swiftly Switch app and grant permission", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            MaterialDialog.Builder(requireActivity())
                    .content(StringResIds.usageSettingNotFound)
                    .positiveText(StringResIds.ok)
                    .show()
        }
    }

    /**
     * This runs on every onCreateView, so recreating the view can show the prompts again. The
     * overlay request here does not set returningFromSettings, so coming back from that screen
     * does not trigger the onResume re-request.
     */
    fun checkPermissions() {
        //ask for permission if needed
        //usage access
        try {
            if (UsageAccessHelper.shouldShowDialog()) {
                // Because the dialog is not cancelable, only its two buttons can dismiss it, and
                // only the positive one leads to settings.
                MaterialDialog.Builder(requireActivity())
                        .title(StringResIds.usageDialogTitle)
                        .content(StringResIds.usageDialogContent)
                        .positiveText(StringResIds.usageDialogPositive)
                        .negativeText(StringResIds.usageDialogNegative)
                        .onPositive { dialog: MaterialDialog, which: DialogAction -> onUsageDialogAction(dialog, which) }
                        .cancelable(false)
                        .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //overlay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName))
            try {
                startActivity(intent)
                Toast.makeText(activity, "Please find Swiftly Switch app and grant permission", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both rows are null until onCreateView binds them.
     */
    private var overlayRow: LinearLayout? = null
    private var usageRow: LinearLayout? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.permissionFragment, container, false)
        overlayRow = view.findViewById<View>(ResourceIds.overlayPermissionRow) as LinearLayout
        usageRow = view.findViewById<View>(ResourceIds.usagePermissionRow) as LinearLayout

        updateOverlayRow()
        updateUsageRow()
        // This is called after both rows are bound and colored, so the row state is already
        // correct beneath any dialog it opens.
        checkPermissions()
        return view
    }

    /**
     * Set only after a settings screen was actually started, and consumed once in onResume.
     */
    private var returningFromSettings = false

    override fun onResume() {
        super.onResume()
        updateOverlayRow()
        updateUsageRow()
        // The flag is cleared before the request is shown, so one trip to settings produces at
        // most one follow-up request even if onResume fires again.
        if (RealmHelper.isPermissionStep() && returningFromSettings && !RealmHelper.isPermissionGranted(activity)) {
            returningFromSettings = false
            RealmHelper.showPermissionRequest(requireActivity())

        }
    }
}
