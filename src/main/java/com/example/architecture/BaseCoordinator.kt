/*
 * Three relays carry events in, direct results in and states out. They are joined by the single
 * subscription that coordinateDataStreamAndStartEventEmission() makes and destroy() ends. Relays
 * keep no history, so events or results fired before that call are lost, and so are states emitted
 * before a view subscribes to states().
 */
package com.example.architecture

import com.example.component.DI
import com.example.component.SchedulerType
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Takes the view's events, runs the use cases the event composer maps them to, and folds their
 * results (and those fired directly) into new view states for the view to render.
 */
abstract class BaseCoordinator<S : ViewState, E : Event, EC : BaseEventComposer<E>>(
        val viewState: S,
        private val eventComposer: EC,
        private val resultComposer: BaseResultComposer<S>) {

    private val eventRL = PublishRelay.create<E>()
    private val resultRL = PublishRelay.create<Result>()
    private val stateRL = PublishRelay.create<S>()
    private val disposables = CompositeDisposable()

    fun coordinateDataStreamAndStartEventEmission() {
        // Call this once: a second call subscribes again and runs each event's use cases twice. A
        // failing use case is logged and ends empty, so the loop survives it.
        eventComposer.compose(eventRL)
                .flatMap { useCase ->
                    useCase.execute()
                            .subscribeOn(if (useCase.schedulerType == SchedulerType.UI) DI.schedulers.main else DI.schedulers.ios)
                            .doOnError(DI.logger::logException)
                            .onErrorResumeNext(Observable.empty())
                }
                .mergeWith(resultRL)
                .observeOn(DI.schedulers.main)
                .let(resultComposer::compose)
                .subscribe(stateRL) { DI.logger.logException(it) }
                .disposeOnDestroy()
    }

    fun fireEvent(event: E) = eventRL.accept(event)

    fun fireResult(result: Result) = resultRL.accept(result)

    fun states(): Observable<S> = stateRL

    fun Disposable.disposeOnDestroy() {
        disposables.add(this)
    }

    open fun destroy() {
        // clear() rather than dispose() leaves the container usable, so the loop can be started
        // again.
        disposables.clear()
    }
}
