package org.welvitra.recentappswitcher.android

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

/**
 * Domain event bus to send event via logic without Ui layer
 */
object EventBusMain {
    /**
     * Separate relay from AppEventBus, so domain events never reach AppEvent subscribers; late
     * subscribers get no replay.
     */
    private val eventRL: PublishRelay<DomainEvent> = PublishRelay.create()

    fun onEvent(): Observable<DomainEvent> = eventRL
    fun <T> onEventOf(clazz: Class<T>): Observable<T> = eventRL.ofType(clazz)

    fun fire(event: DomainEvent) = eventRL.accept(event)

    fun asRelay(): PublishRelay<DomainEvent> = eventRL
}
