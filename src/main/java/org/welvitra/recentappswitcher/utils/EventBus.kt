/*
 * Process-wide string event channel: fireEvent pushes actions and observeEvent lets subscribers
 * receive them.
 */
package org.welvitra.recentappswitcher.utils

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

object EventBus {
    /**
     * Subscribers get only events fired after subscribing; nothing is replayed.
     */
    private val eventRelay = PublishProcessor.create<String>()

    fun fireEvent(action: String) {
        eventRelay.onNext(action)
    }

    fun observeEvent(): Observable<String> {
        return eventRelay.toObservable()
    }
}
