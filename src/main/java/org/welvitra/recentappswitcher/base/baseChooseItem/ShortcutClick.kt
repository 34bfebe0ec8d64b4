/*
 * BaseChooseItemEvent subtype wrapping one ResolveInfo, compared by value as a data class.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import android.content.pm.ResolveInfo

data class ShortcutClick(val resolveInfo: ResolveInfo) : BaseChooseItemEvent()
