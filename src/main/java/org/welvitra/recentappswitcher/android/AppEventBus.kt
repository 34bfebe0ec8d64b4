/*
 * Process-wide publish relay for AppEvent. fire delivers only to current subscribers, with no
 * replay, and onEventOf filters events by class.
 */
package org.welvitra.recentappswitcher.android

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

object AppEventBus {
    private val eventRL: PublishRelay<AppEvent> = PublishRelay.create()

    fun onEvent(): Observable<AppEvent> = eventRL
    fun <T> onEventOf(clazz: Class<T>): Observable<T> = eventRL.ofType(clazz)

    fun fire(event: AppEvent) = eventRL.accept(event)

    fun asRelay(): PublishRelay<AppEvent> = eventRL
}
