/*
 * Singleton Permission for ACCESS_FINE_LOCATION, using request code 2 from PermissionRequest.
 */
package org.welvitra.recentappswitcher.android

object LocationPermission: Permission(PermissionRequest.LOCATION.code, PermissionRequest.LOCATION.string)
