/*
 * Payload-free singleton event in the more-settings family of events.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object UseAnimation : MoreSettingEvent()
