/*
 * Each request type knows how to launch one external screen for a result: a Drive folder or file
 * picker, a system file picker, a shortcut-creation activity or a directory chooser. A caller
 * builds a request and calls start with an AbstractContext, which decides whether the Activity or
 * the Fragment gets the result. The request code sent to Android is the RequestCode ordinal, so
 * the handler that reads results must map it back the same way. The Drive requests launch an
 * IntentSender through the activity, and on a send failure they log it and show a short dialog.
 */
package org.welvitra.recentappswitcher.android

import android.content.ComponentName
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import androidx.core.app.ActivityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveFolder
import net.rdrei.android.dirchooser.DirectoryChooserActivity
import net.rdrei.android.dirchooser.DirectoryChooserConfig
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.android.RequestCode.REQUEST_BACKUP_FOLDER
import org.welvitra.recentappswitcher.android.RequestCode.REQUEST_CODE_PICK_DRIVE_FILE
import org.welvitra.recentappswitcher.android.RequestCode.REQUEST_CODE_PICK_FOLDER
import org.welvitra.recentappswitcher.android.RequestCode.REQUEST_CODE_PICK_STORAGE_FILE
import org.welvitra.recentappswitcher.android.RequestCode.REQUEST_DIRECTORY
import org.welvitra.recentappswitcher.android.RequestCode.SHORTCUT_CLICK

/**
 * Because the ordinal is the request code, reordering RequestCode entries changes the codes that
 * result handlers receive.
 */
sealed class ActivityRequest (val requestCode: RequestCode) {

    abstract fun start(context: AbstractContext)

    /**
     * intentPicker is built on the first start while the client is connected and then reused by
     * later starts of the same instance.
     */
    class OpenFolderPicker(val googleApi: GoogleApiClient?, var intentPicker: IntentSender?) : ActivityRequest(REQUEST_CODE_PICK_FOLDER) {
        override fun start(context: AbstractContext) {
            try {
                if (googleApi != null && googleApi.isConnected){
                    if (intentPicker == null) intentPicker = buildIntent(googleApi)
                    Log.e(TAG, "openFolderPicker: open")
                    // The launch goes through context.activity, so even with a fragment context
                    // the result is delivered to the activity. intentPicker is non-null here
                    // because it was passed in or assigned just above.
                    ActivityCompat.startIntentSenderForResult(context.activity, intentPicker!!, requestCode.ordinal,
                            null, 0, 0, 0, null)
                } else {
                    // When the client is missing or not connected, nothing is launched and the
                    // user sees no dialog, only a log line.
                    Log.e(TAG, "openFolderPicker: error, api client not ready, thread = ${Thread.currentThread().name}")
                }
            } catch (e: IntentSender.SendIntentException) {
                Log.e(TAG, "Unable to send intent", e)
                showSimpleDialog(context, R.string.something_wrong_happen)
            }
        }
    }

    /**
     * Lets the user pick either a Drive folder or a plain-text file, and builds a new sender on
     * each start instead of caching one.
     */
    class PickDriverFile(val googleApi: GoogleApiClient) : ActivityRequest(REQUEST_CODE_PICK_DRIVE_FILE) {
        override fun start(context: AbstractContext) {
            val sender = Drive.DriveApi
                    .newOpenFileActivityBuilder()
                    .setMimeType(arrayOf<String>(DriveFolder.MIME_TYPE, "text/plain"))
                    .build(googleApi)
            try {
                // Only SendIntentException is caught, so any other failure from the Drive builder
                // or the launch propagates to the caller.
                ActivityCompat.startIntentSenderForResult(context.activity, sender, requestCode.ordinal,
                        null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                Log.e(TAG, "Unable to send intent", e)
                showSimpleDialog(context, R.string.something_wrong_happen)
            }

        }
    }

    class ImportFileToStorage : ActivityRequest(REQUEST_CODE_PICK_STORAGE_FILE) {
        override fun start(context: AbstractContext) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/*"   // types trong android
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    class ShortcutClick(val name: ComponentName) : ActivityRequest(SHORTCUT_CLICK) {
        override fun start(context: AbstractContext) {
            // Sends the shortcut-creation action straight to the given component; the shortcut
            // data comes back in the result.
            val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setComponent(name)
            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    class ScreenShotsFolder : ActivityRequest(REQUEST_DIRECTORY) {
        /**
         * Opens the directory chooser with "Screenshots" as the suggested new folder name, which
         * the user may edit; read-only folders are not offered.
         */
        override fun start(context: AbstractContext) {
            val config = DirectoryChooserConfig.builder()
                    .newDirectoryName("Screenshots")
                    .allowReadOnlyDirectory(false)
                    .allowNewDirectoryNameModification(true)
                    .build()

            val intent = Intent(Intent(context.activity, DirectoryChooserActivity::class.java))
            intent.putExtra(DirectoryChooserActivity.EXTRA_CONFIG, config)

            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    class BackupToFolder: ActivityRequest(REQUEST_BACKUP_FOLDER) {
        /**
         * Same chooser setup as ScreenShotsFolder except for the suggested folder name, and it
         * sends its own request code so results can be told apart.
         */
        override fun start(context: AbstractContext) {
            val config = DirectoryChooserConfig.builder()
                    .newDirectoryName("BackupFolder")
                    .allowReadOnlyDirectory(false)
                    .allowNewDirectoryNameModification(true)
                    .build()

            val intent = Intent(Intent(context.activity, DirectoryChooserActivity::class.java))
            intent.putExtra(DirectoryChooserActivity.EXTRA_CONFIG, config)

            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    companion object {

        // Drive picker that only shows folders
        fun buildIntent(client: GoogleApiClient): IntentSender {
            return Drive.DriveApi
                    .newOpenFileActivityBuilder()
                    .setMimeType(arrayOf<String>(DriveFolder.MIME_TYPE))
                    .build(client)
        }

        /**
         * Shows a one-button dialog on the context's activity, so with a fragment context it needs
         * the fragment to be attached.
         */
        fun showSimpleDialog(context: AbstractContext, contentId: Int) {
            MaterialDialog.Builder(context.activity)
                    .content(contentId)
                    .positiveText(R.string.app_tab_fragment_ok_button)
                    .show()
        }

    }
}
