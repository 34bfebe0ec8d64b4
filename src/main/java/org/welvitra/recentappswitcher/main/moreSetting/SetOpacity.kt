package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the opacity in percent.
 */
data class SetOpacity(val opacity: Int) : MoreSettingEvent()
