/*
 * Singleton event with no fields; one shared instance is used for every dispatch.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object TakeScreenShotDevice : MoreSettingEvent()
