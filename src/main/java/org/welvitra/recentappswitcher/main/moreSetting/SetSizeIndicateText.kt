/*
 * Event carrying an Int size value for the indicator text setting.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class SetSizeIndicateText(val indicateText: Int): MoreSettingEvent()
