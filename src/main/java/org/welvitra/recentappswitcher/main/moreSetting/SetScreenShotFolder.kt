/*
 * Event carrying a directory path string for the screenshot folder setting.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class SetScreenShotFolder(val directory: String): MoreSettingEvent()
