package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the clock background colour.
 */
data class SetBackgroundClock(val color: Int) : MoreSettingEvent()
