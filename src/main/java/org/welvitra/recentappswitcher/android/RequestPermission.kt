/*
 * App event asking for a permission; PermissionHelperImpl publishes it and then awaits a
 * PermissionResult.
 */
package org.welvitra.recentappswitcher.android

class RequestPermission(val permission: Permission): AppEvent()
