package com.example.architecture

import io.reactivex.Observable

abstract class BaseEventComposer<E : Event> {
    /**
     * One stream per kind of event, each mapped to the use case that handles it.
     */
    abstract fun toActionObservable(events: Observable<E>): ArrayList<Observable<out UseCase>>

    /**
     * The branches share one subscription to the events.
     */
    fun compose(events: Observable<E>): Observable<UseCase> =
            events.publish { Observable.merge(toActionObservable(it)) }
}
