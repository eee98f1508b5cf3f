/*
 * Thin wrappers over Android's Log: errors keep the caller's tag with the method name prefixed,
 * and debug lines share one fixed tag.
 */
package logging

import android.util.Log

/** The app's log: errors with the tag and method they come from, and plain debug lines. */
object AppLogger {
    fun logError(tag: String, method: String, message: String, ex: Throwable?) {
        Log.e(tag, "$method: $message", ex)
    }

    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
