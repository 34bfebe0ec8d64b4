/*
 * Open base type for events sent through AppEventBus.
 */
package org.welvitra.recentappswitcher.android

open class AppEvent
