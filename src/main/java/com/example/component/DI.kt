/*
 * As a Kotlin object, it builds one logger and one scheduler set at first use and shares them.
 */
package com.example.component

import com.example.architecture.Logger
import org.welvitra.recentappswitcher.android.LoggerImpl
import org.welvitra.recentappswitcher.android.MySchedulers

/**
 * The app-wide services the architecture reads.
 */
object DI {
    val logger: Logger = LoggerImpl
    val schedulers: Schedulers = MySchedulers()
}
