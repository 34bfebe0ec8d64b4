package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the expansion of edge 3.
 */
object SetActivateExEdge3 : MoreSettingEvent()
