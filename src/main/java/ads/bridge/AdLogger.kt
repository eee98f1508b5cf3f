/*
 * Gates Android logcat output behind one shared level. Every method writes only when logLevel is
 * LogLevel.ALL, so at the default INTEGRATION level nothing is logged.
 */
package ads.bridge

import android.util.Log
import logging.LogLevel

object AdLogger {
    /**
     * Shared by all callers, so changing it at runtime affects every later log call.
     */
    var logLevel: LogLevel = LogLevel.INTEGRATION
    
    fun logDebug(tag: String?, msg: String) {
        if (logLevel == LogLevel.ALL) {
            Log.d(tag, msg)
        }
    }

    fun logError(tag: String?, msg: String) {
        if (logLevel == LogLevel.ALL) {
            Log.e(tag, msg)
        }
    }

    fun logErrorWithException(tag: String?, msg: String, tr: Exception) {
        if (logLevel == LogLevel.ALL) {
            Log.e(tag, msg, tr)
        }
    }

    fun logInfo(tag: String?, msg: String) {
        if (logLevel == LogLevel.ALL) {
            Log.i(tag, msg)
        }
    }

    fun logWarning(tag: String?, msg: String) {
        if (logLevel == LogLevel.ALL) {
            Log.w(tag, msg)
        }
    }

    /**
     * Always uses the fixed tag CBRequest, since no tag is passed in.
     */
    fun logVerbose(msg: String) {
        if (logLevel == LogLevel.ALL) {
            Log.v("CBRequest", msg)
        }
    }

}
