/*
 * Open, empty Event subtype used as the common choose-item event type.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Event

open class BaseChooseItemEvent
    : Event() {

}
