/*
 * Carries the answer to a permission request; isOk compares granted with
 * PackageManager.PERMISSION_GRANTED.
 */
package org.welvitra.recentappswitcher.android

import android.content.pm.PackageManager.PERMISSION_GRANTED

class PermissionResult(val permission: Permission,
                       val granted: Int): AppEvent(){
    val isOk get() = granted == PERMISSION_GRANTED
}
