package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.Event

/**
 * Open base so all events of this screen share one type.
 */
open class SetItemIconEvent : Event()
