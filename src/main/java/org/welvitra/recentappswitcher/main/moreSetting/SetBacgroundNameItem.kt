package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the background colour of item names.
 */
data class SetBacgroundNameItem(val color: Int) : MoreSettingEvent()
