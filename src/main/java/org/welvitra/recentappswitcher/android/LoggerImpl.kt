/*
 * Logger backed by Timber; the lazy message is evaluated and logged only when isDebug is true.
 */
package org.welvitra.recentappswitcher.android

import com.example.architecture.Logger

import timber.log.Timber

object LoggerImpl: Logger {
    private val isDebug = false

    override fun e(lazyMessage: () -> Any) {
        if (isDebug) Timber.e(lazyMessage().toString())
    }

    override fun logException(e: Throwable) {
    }

}
