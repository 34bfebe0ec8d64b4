/*
 * Set-items event that pairs an Item with an Int value named current.
 */
package org.welvitra.recentappswitcher.setItems

import org.welvitra.recentappswitcher.model.Item

data class SetCurrentItem(val item: Item, val current: Int): SetItemsEvent()
