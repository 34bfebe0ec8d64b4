/*
 * A singleton Result with no data, so every reference is one instance.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

object NeedPermissionResult :Result() {
}
