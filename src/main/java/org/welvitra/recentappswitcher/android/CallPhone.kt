/*
 * Singleton Permission for CALL_PHONE, using request code 4 from PermissionRequest.
 */
package org.welvitra.recentappswitcher.android

object CallPhone: Permission(PermissionRequest.CALLPHONE.code, PermissionRequest.CALLPHONE.string)
