/*
 * Permission with request code 0, which matches no PermissionRequest code.
 */
package org.welvitra.recentappswitcher.android

class None: Permission(0, "")
