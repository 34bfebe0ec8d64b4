/*
 * Stateless singleton that extends Result directly, not MoreSettingResult.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.Result

object BackupFileDriveSuccess : Result()
