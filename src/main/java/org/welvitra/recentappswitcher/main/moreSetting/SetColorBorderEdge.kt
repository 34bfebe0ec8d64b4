package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the colour of the edge border.
 */
data class SetColorBorderEdge(val color: Int) : MoreSettingEvent()
