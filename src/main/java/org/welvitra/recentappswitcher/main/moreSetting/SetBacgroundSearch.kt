package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the search background colour.
 */
data class SetBacgroundSearch(val color: Int) : MoreSettingEvent()
