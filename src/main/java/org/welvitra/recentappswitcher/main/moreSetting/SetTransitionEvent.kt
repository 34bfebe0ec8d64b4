/*
 * Payload-free singleton event, so every dispatch uses the same instance.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object SetTransitionEvent : MoreSettingEvent()
