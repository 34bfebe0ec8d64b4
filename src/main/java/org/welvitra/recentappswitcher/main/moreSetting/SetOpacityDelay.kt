package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the time before the edge goes transparent.
 */
data class SetOpacityDelay(val opacityTime: Int) : MoreSettingEvent()
