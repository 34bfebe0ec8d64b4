/*
 * Singleton Permission for ACCESS_BACKGROUND_LOCATION, using request code 5 from
 * PermissionRequest.
 */
package org.welvitra.recentappswitcher.android

object LocationPermissionBacground: Permission(PermissionRequest.LOCATIONBACGROUND.code, PermissionRequest.LOCATIONBACGROUND.string)
