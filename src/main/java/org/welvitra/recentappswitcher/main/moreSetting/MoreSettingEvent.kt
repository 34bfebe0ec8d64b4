/*
 * Open base that all more-settings events extend, so they share one stream type.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.Event

open class MoreSettingEvent : Event()
