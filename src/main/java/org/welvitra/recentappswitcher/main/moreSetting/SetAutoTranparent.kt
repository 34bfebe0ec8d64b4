package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the edge going transparent after a while.
 */
object SetAutoTranparent : MoreSettingEvent()
