package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the icon size in percent.
 */
data class SetIconsize(val iconsize: Int) : MoreSettingEvent()
