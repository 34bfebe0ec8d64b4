package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the expansion of edge 2.
 */
object SetActivateExEdge2 : MoreSettingEvent()
