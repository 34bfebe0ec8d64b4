/*
 * A Result carrying an item, and as a data class it compares by item.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

import org.welvitra.recentappswitcher.model.Item

data class ItemClickResult(val item: Item):Result()
