package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the chosen contact action.
 */
data class SetActionContacts(val actionContacts: Int) : MoreSettingEvent()
