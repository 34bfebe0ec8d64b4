/*
 * Models runtime permissions as singleton subtypes, each pairing an Android manifest permission
 * with its request code from PermissionRequest. fromString maps a permission string back to its
 * singleton, so callers can dispatch on the type.
 */
package org.welvitra.recentappswitcher.android

sealed class Permission(val requestCode: Int, val permissionString: String) {

    /**
     * Codes 1 to 5 are distinct, so a request code identifies exactly one permission.
     */
    enum class PermissionRequest(val code:Int, val string: String){
        STORAGE(1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(2, android.Manifest.permission.ACCESS_FINE_LOCATION),
        READCONTACTS(3, android.Manifest.permission.READ_CONTACTS),
        CALLPHONE(4, android.Manifest.permission.CALL_PHONE),
        LOCATIONBACGROUND(5, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    companion object {
        /**
         * Any string outside these five throws IllegalArgumentException rather than returning a
         * fallback.
         */
        fun fromString(permissionString:String): Permission = when (permissionString) {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> StoragePermission
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION -> LocationPermissionBacground
            android.Manifest.permission.ACCESS_FINE_LOCATION -> LocationPermission
            android.Manifest.permission.READ_CONTACTS -> ReadContacts
            android.Manifest.permission.CALL_PHONE -> CallPhone
            else -> throw IllegalArgumentException("get permission from string: $permissionString")
        }
    }
}
