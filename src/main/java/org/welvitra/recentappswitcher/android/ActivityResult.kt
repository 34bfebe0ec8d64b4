/*
 * Turns the raw onActivityResult values into a typed ActivityResult. The request code picks the
 * subtype, the result code sets isSuccess, and the payload is read from the returned Intent only
 * on success. Callers then branch on the sealed subtype instead of comparing integers.
 */
package org.welvitra.recentappswitcher.android

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveId

sealed class ActivityResult(val isSuccess: Boolean) {

    class None : ActivityResult(false)

    class OpenFolderPicker(isSuccess: Boolean, val driveId: DriveId?) : ActivityResult(isSuccess)

    class PickDriverFile(isSuccess: Boolean, val driveFile: DriveFile?) : ActivityResult(isSuccess)

    class BackupFileToStorage(isSuccess: Boolean, val path: String?) : ActivityResult(isSuccess)

    class ScreenShotsFolder(isSuccess: Boolean, val path: String?) : ActivityResult(isSuccess)

    class ShortcutClickOK(isSuccess: Boolean, val data: Intent?) : ActivityResult(isSuccess)

    class BackupToFolder(isSuccess: Boolean, val path: String?) : ActivityResult(isSuccess)

    companion object {
        fun fromOnActivityResultReturn(context: Context, requestCode: Int, resultCode: Int, data: Intent?): ActivityResult {
            // Two success tests exist because the two directory requests treat RESULT_FIRST_USER
            // as success, while the other requests use RESULT_OK. For example, RESULT_OK on
            // REQUEST_DIRECTORY yields ScreenShotsFolder(false, null).
            val success = isSuccess(resultCode)
            val successDirectory =  isSuccessDirectory(resultCode)
            val code = RequestCode.fromInt(requestCode)
            return when (code) {
                RequestCode.REQUEST_CODE_PICK_FOLDER -> OpenFolderPicker(success, if (success) data?.getParcelableExtra<DriveId>("response_drive_id") else null)
                // On success, the returned Intent must carry a DriveId under response_drive_id. If
                // the Intent or the extra is null, the !! throws instead of producing a failed
                // result.
                RequestCode.REQUEST_CODE_PICK_DRIVE_FILE -> PickDriverFile(success, if (success) data?.getParcelableExtra<DriveId>("response_drive_id")!!.asDriveFile() else null)
                RequestCode.REQUEST_CODE_PICK_STORAGE_FILE -> BackupFileToStorage(success, if (success) data?.data.toString() else null)
                RequestCode.REQUEST_DIRECTORY -> ScreenShotsFolder(successDirectory, if (successDirectory) data?.getStringExtra("selected_dir") else null)
                // The Intent is passed through even when success is false.
                RequestCode.SHORTCUT_CLICK -> ShortcutClickOK(success,data)
                RequestCode.REQUEST_BACKUP_FOLDER -> BackupToFolder(successDirectory, if (successDirectory) data?.getStringExtra("selected_dir") else null)
                else -> None()
            }
        }

        fun isSuccess(resultCode: Int) = resultCode == Activity.RESULT_OK
        fun isSuccessDirectory(resultCode: Int) = resultCode == Activity.RESULT_FIRST_USER

    }
}
