/*
 * Event carrying an Int screenshot delay value for the more-settings event flow.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class SetScreenShotDelay(val screenShotTime: Int): MoreSettingEvent()
