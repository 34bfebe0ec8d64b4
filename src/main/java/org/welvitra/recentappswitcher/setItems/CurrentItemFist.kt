/*
 * Set-items event that carries a single Int value named current.
 */
package org.welvitra.recentappswitcher.setItems

data class CurrentItemFist(val current: Int): SetItemsEvent()
