package com.example.architecture

import com.example.component.SchedulerType
import io.reactivex.Observable

abstract class UseCase {
    /**
     * Where execute() is subscribed; background work unless a use case asks for the UI thread.
     */
    open val schedulerType: SchedulerType = SchedulerType.IO

    abstract fun execute(): Observable<Result>
}
