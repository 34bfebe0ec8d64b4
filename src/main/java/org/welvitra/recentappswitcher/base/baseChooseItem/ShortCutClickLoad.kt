/*
 * Result subtype wrapping one ResolveInfo, compared by value as a data class.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import android.content.pm.ResolveInfo
import com.example.architecture.Result

data class ShortCutClickLoad(val resolveInfo: ResolveInfo) : Result()
