/*
 * Event carrying the BitmapInfo of the item that was clicked.
 */
package org.welvitra.recentappswitcher.setItemIcon

data class ItemClick(val bitmapInfo: BitmapInfo) : SetItemIconEvent()
