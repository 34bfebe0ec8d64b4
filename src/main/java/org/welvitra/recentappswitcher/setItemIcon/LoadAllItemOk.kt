/*
 * Event carrying the whole list of loaded BitmapInfo entries at once.
 */
package org.welvitra.recentappswitcher.setItemIcon

data class LoadAllItemOk(val arrayList: ArrayList<BitmapInfo>) : SetItemIconEvent()
