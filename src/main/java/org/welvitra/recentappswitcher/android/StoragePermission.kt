/*
 * Singleton storage permission built from the STORAGE request's code and string.
 */
package org.welvitra.recentappswitcher.android

import org.welvitra.recentappswitcher.android.Permission.PermissionRequest.STORAGE

object StoragePermission: Permission(STORAGE.code, STORAGE.string)
