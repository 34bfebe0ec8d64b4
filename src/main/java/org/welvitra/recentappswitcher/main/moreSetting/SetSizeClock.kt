/*
 * Event carrying an Int size value for the clock setting.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class SetSizeClock(val size: Int): MoreSettingEvent()
