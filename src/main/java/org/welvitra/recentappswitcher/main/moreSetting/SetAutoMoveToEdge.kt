package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles moving the button back to the screen edge.
 */
object SetAutoMoveToEdge : MoreSettingEvent()
