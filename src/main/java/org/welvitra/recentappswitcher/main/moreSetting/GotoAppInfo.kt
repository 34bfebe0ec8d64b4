/*
 * Stateless singleton event, so every emission is the same instance.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object GotoAppInfo : MoreSettingEvent()
