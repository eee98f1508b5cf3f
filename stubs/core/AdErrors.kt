// Stand-ins for the bundled ad SDK's error types and state codes (renamed, not rebuilt). AdError is the same error as AdError2, under the name that ad/actions uses.
package core

import android.util.Log

enum class AdErrorCode(@JvmField val code: Int, @JvmField val publicCode: Int) {
    BAD_APP_ID(1, 1),
    CLICK_FAILED(2, 2),
    APP_URL_OPEN_FAILED(3, 2),
    BACKGROUND_TRANSITION_FAILED(4, 2),
    AUDIO_TRACK_STOP_ERROR(5, 3),
}

class PublicErrorCode(@JvmField val value: Int)

open class AdError2(@JvmField val code: AdErrorCode, @JvmField val message: String?, @JvmField val throwable: Throwable?, @JvmField val cause: AdError2?) {
    fun toPublicCode() = PublicErrorCode(code.publicCode)

    /** The error and its causes, one line each, with the stack trace of any exception. */
    fun toReportBody(): String {
        val body = StringBuilder()
        var error: AdError2? = this
        while (error != null) {
            body.append(error.code.name).append(": ").append(error.message).append('\n')
            error.throwable?.let { body.append(Log.getStackTraceString(it)) }
            error = error.cause
        }
        return body.toString()
    }
}

class AdError(code: AdErrorCode, message: String?, throwable: Throwable?, cause: AdError2?) : AdError2(code, message, throwable, cause)

/** State codes are stored one above their ordinal, so that 0 can stand for none. */
object StateUtil {
    @JvmStatic
    fun ordinal(state: Int): Int = state - 1
}
