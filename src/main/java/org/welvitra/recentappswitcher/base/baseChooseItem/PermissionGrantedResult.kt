/*
 * A singleton Result with no payload, and all references are identical.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

object PermissionGrantedResult : Result(){
}
