/*
 * Logs at info, warning and error level under the one tag ErrorLogger; the constructor only stores
 * flags.
 */
package logging

import android.util.Log

/** The graph's app module: ApplicationComponentBuilder builds it once, with 0. */
class ErrorLogger(val flags: Int) {
    /** The bundled ad SDK's log lines: plain messages, warnings, and exceptions with their context. */
    companion object {
        private const val TAG = "ErrorLogger"

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun warn(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun logException(message: String, e: Exception, source: String) {
            // The source leads the message, so source load and message failed log "load: failed"
            // with the stack trace.
            Log.e(TAG, "$source: $message", e)
        }
    }
}
