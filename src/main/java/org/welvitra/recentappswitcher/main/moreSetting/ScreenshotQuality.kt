package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the screenshot quality.
 */
data class ScreenshotQuality(val quality: Int) : MoreSettingEvent()
