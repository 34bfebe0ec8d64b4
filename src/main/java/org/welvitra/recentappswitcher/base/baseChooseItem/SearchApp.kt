/*
 * Event type in the BaseChooseItemEvent hierarchy that carries a single search string.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

data class SearchApp(val string: String) : BaseChooseItemEvent()
