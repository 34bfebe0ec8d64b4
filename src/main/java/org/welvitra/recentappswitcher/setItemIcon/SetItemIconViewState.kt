/*
 * Mutable view state. itemClick() sets the flag and returns the same object, and reset() clears
 * the flag and the bitmap before the base reset runs.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.graphics.Bitmap
import com.example.architecture.ViewState

class SetItemIconViewState(var itemClick: Boolean = false, var bitMap: Bitmap? = null): ViewState() {
    override fun reset() {
        itemClick = false
        bitMap = null
        super.reset()
    }

    fun itemClick(): SetItemIconViewState {
        itemClick = true
        return this
    }

}
