package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the chosen ringer action.
 */
data class SetActionRinger(val actionRinger: Int) : MoreSettingEvent()
