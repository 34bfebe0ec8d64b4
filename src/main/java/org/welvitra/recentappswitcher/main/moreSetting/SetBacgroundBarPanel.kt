package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the bar panel background colour.
 */
data class SetBacgroundBarPanel(val color: Int) : MoreSettingEvent()
