/*
 * Base type for results that the result composer reduces into view state.
 */
package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.Result

open class SetItemIconResult: Result()
