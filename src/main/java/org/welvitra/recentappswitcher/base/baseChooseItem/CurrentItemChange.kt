/*
 * An event carrying an item, and as a data class it compares by that item.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import org.welvitra.recentappswitcher.model.Item

data class CurrentItemChange(val item: Item):BaseChooseItemEvent() {
}
