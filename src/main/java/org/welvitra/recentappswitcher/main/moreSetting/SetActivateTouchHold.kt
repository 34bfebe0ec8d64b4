package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles touch and hold on the trigger zone.
 */
object SetActivateTouchHold : MoreSettingEvent()
