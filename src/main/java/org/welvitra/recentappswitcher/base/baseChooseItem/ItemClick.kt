/*
 * An event carrying the clicked item, and it compares by that item.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import org.welvitra.recentappswitcher.model.Item

data class ItemClick(val item: Item):BaseChooseItemEvent()
