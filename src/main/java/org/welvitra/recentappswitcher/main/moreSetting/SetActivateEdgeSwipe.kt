package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the edge swipe gesture.
 */
object SetActivateEdgeSwipe : MoreSettingEvent()
