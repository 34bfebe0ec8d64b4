/*
 * Previous-button event for the set-items screen; it carries the current Int.
 */
package org.welvitra.recentappswitcher.setItems

data class PreviousButton(val current: Int): SetItemsEvent()
