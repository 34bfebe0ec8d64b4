package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the expansion of edge 1.
 */
object SetActivateExEdge1 : MoreSettingEvent()
