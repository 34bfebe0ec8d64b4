/*
 * Open base type that each set-items event in this package extends.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.Event

open class SetItemsEvent: Event()
