/*
 * Stateless singleton that extends MoreSettingEvent, not Result, unlike ImportFileSuccess.
 */
package org.welvitra.recentappswitcher.main.moreSetting

object ImportSuccess : MoreSettingEvent()
