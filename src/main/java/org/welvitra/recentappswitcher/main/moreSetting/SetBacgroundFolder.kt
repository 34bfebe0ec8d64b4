package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the folder background colour.
 */
data class SetBacgroundFolder(val coloeFolder: Int) : MoreSettingEvent()
