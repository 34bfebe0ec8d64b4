package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the animation duration.
 */
data class SetAnimationDuration(val duration: Int) : MoreSettingEvent()
