/*
 * Singleton read-contacts permission built from the READCONTACTS request's code and string.
 */
package org.welvitra.recentappswitcher.android

import org.welvitra.recentappswitcher.android.Permission.PermissionRequest.READCONTACTS

object ReadContacts: Permission(READCONTACTS.code, READCONTACTS.string)
