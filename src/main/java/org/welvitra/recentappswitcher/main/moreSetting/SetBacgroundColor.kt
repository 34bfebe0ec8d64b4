package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the background colour.
 */
data class SetBacgroundColor(val color: Int) : MoreSettingEvent()
