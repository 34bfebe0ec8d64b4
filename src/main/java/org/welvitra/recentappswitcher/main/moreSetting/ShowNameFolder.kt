/*
 * Payload-free singleton event, matched by identity rather than by data.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object ShowNameFolder : MoreSettingEvent()
