/*
 * An event whose only data is the integer screeenShot; equality and copying come from the data
 * class.
 */
package org.welvitra.recentappswitcher.main.moreSetting

data class ScreenshotAction(val screeenShot: Int) : MoreSettingEvent()
