package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the panel background colour.
 */
data class SetBacgroundPanel(val color: Int) : MoreSettingEvent()
