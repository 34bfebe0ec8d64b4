/*
 * Logging contract; BaseCoordinator sends each use case error to logException.
 */
package com.example.architecture

interface Logger {
    fun e(lazyMessage: () -> Any)

    fun logException(e: Throwable)
}
