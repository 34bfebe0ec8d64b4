/*
 * Writes to Android's log with the tag "Logger"; debug always evaluates its lambda.
 */
package logging

import android.util.Log

object Logger {
    fun debug(message: () -> String) {
        Log.d("Logger", message())
    }

    fun recordError(error: Throwable) {
        Log.e("Logger", error.message, error)
    }
}
