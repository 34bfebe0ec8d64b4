/*
 * Unbind event object, a separate type from the use case of the same name.
 */
package org.welvitra.recentappswitcher.setItemIcon

object UnbindView: SetItemIconEvent()
