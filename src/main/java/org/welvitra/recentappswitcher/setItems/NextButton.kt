/*
 * Next-button event for the set-items screen; it carries the current Int.
 */
package org.welvitra.recentappswitcher.setItems

data class NextButton(val current: Int): SetItemsEvent()
