/*
 * No-data OK-button event; every reference points to the same singleton.
 */
package org.welvitra.recentappswitcher.setItems

object OkButton: SetItemsEvent()
