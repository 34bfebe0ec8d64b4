/*
 * A single shared event object with no data, sent on the more-settings event type.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object OpenFolderDelay : MoreSettingEvent()
