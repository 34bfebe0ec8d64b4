/*
 * Holds the set-items screen's state as pairs of a flag and its payload. One mutator sets each
 * pair and returns the same instance, so the result composer can return it directly.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.ViewState
import org.welvitra.recentappswitcher.model.Item

class SetItemsViewState(
        var currentIndext: Int? = null,
        var itemChangge: Item? = null,
        var itemSet: Item? = null,
        var itemFirt: Item ?= null,
        var setItem: Boolean = false,
        var okButton: Boolean = false,

        var currentItemChange: Boolean = false,
        var currentFist: Boolean = false

) : ViewState() {

    /**
     * Clears every flag and payload, so once reset no earlier result's values remain.
     */
    override fun reset() {
        super.reset()
        currentIndext = null
        itemChangge = null
        itemFirt = null
        itemSet = null
        setItem = false
        okButton = false
        currentItemChange = false
        currentFist = false
    }

    fun currentItemChange(current: Int,  item: Item): SetItemsViewState {
        currentItemChange = true
        currentIndext = current
        itemChangge = item
        return this
    }

    fun okBotton(): SetItemsViewState {
        okButton = true
        return this
    }
    
    fun currenItemFist(item: Item): SetItemsViewState {
        currentFist = true
        itemFirt = item
        return this
    }

    fun setItems(item: Item): SetItemsViewState {
        setItem  = true
        itemSet = item
        return this
    }
}
