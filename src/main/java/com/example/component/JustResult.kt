/*
 * Wraps a fixed Result as a use case that declares the UI scheduler type and emits only that
 * value.
 */
package com.example.component

import com.example.architecture.Result
import com.example.architecture.UseCase
import io.reactivex.Observable

class JustResult(val result: Result): UseCase() {
    override val schedulerType: SchedulerType = SchedulerType.UI

    override fun execute(): Observable<Result> {
        return Observable.just(result)
    }
}
