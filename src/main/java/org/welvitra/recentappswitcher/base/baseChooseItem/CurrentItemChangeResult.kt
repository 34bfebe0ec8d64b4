/*
 * A Result carrying an item, so equal items give equal results.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

import org.welvitra.recentappswitcher.model.Item

data class CurrentItemChangeResult(val item: Item):Result() {
}
