/*
 * Payload-free singleton event of the more-settings event hierarchy, compared by identity.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object ShowSecondsClock : MoreSettingEvent()
