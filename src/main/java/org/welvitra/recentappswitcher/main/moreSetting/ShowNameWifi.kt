/*
 * Singleton event with no data, the same instance wherever it is sent.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object ShowNameWifi : MoreSettingEvent()
