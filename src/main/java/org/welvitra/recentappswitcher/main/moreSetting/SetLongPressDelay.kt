package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the long-press delay.
 */
data class SetLongPressDelay(val longDelay: Int) : MoreSettingEvent()
