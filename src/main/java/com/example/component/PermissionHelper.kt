package com.example.component

import io.reactivex.Single

/**
 * Checks and asks for runtime permissions; a request answers once the user has chosen.
 */
interface PermissionHelper {
    fun hasLocationPermission(): Boolean
    fun hasStoragePermission(): Boolean
    fun hasReadContactsPermission(): Boolean
    fun hasCallPhonePermission(): Boolean
    fun requestLocation(): Single<PermissionRequestResult>
    fun requestStorage(): Single<PermissionRequestResult>
    fun requestReadContacts(): Single<PermissionRequestResult>
    fun requestCallPhone(): Single<PermissionRequestResult>
}
