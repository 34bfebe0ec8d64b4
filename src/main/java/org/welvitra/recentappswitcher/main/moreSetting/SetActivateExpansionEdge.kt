package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the expansion edge.
 */
object SetActivateExpansionEdge : MoreSettingEvent()
