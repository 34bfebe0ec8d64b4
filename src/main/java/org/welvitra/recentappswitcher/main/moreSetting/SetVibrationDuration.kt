/*
 * Event carrying an Int vibration duration value in the more-settings family.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class SetVibrationDuration(val vibration: Int) : MoreSettingEvent()
