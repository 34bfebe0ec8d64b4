package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Toggles the move button mode.
 */
object SetActivateMoveButton : MoreSettingEvent()
