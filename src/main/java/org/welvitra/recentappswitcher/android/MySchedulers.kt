/*
 * Maps the Schedulers abstraction onto RxJava's computation, io, Android main-thread and
 * single-thread schedulers. Only the computation scheduler is resolved lazily, on first access.
 */
package org.welvitra.recentappswitcher.android

import com.example.component.Schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MySchedulers: Schedulers {
    override val computation: Scheduler by lazy { io.reactivex.schedulers.Schedulers.computation() }
    override val ios: Scheduler = io.reactivex.schedulers.Schedulers.io()
    override val main: Scheduler = AndroidSchedulers.mainThread()
    override val sync: Scheduler = io.reactivex.schedulers.Schedulers.single()
}
