package com.example.architecture

import io.reactivex.Observable

abstract class BaseResultComposer<S : ViewState>(val viewState: S) {
    /**
     * A result no subclass handles leaves the state as it is.
     */
    open fun updateState(result: Result, state: S): S = state

    /**
     * Folds each result into the state, after clearing the one-shot flags of the last one.
     */
    fun compose(results: Observable<Result>): Observable<S> =
            results.scan(viewState) { state, result ->
                state.reset()
                updateState(result, state)
            }.skip(1)
}
