// Stand-ins for the bundled ad SDK's error types and state codes (renamed, not rebuilt).
package core

import android.util.Log

enum class AdErrorCode(@JvmField val code: Int, @JvmField val publicCode: Int, @JvmField val reportable: Boolean = true) {
    BAD_APP_ID(1, 1),
    CLICK_FAILED(2, 2),
    APP_URL_OPEN_FAILED(3, 2),
    BACKGROUND_TRANSITION_FAILED(4, 2),
    AUDIO_TRACK_STOP_ERROR(5, 3),
    PARTIAL_CACHE_MOVIE_PLAYER_ERROR_CREATE_FAILED_LOOPER_UNAVAILABLE(6, 3),
    PARTIAL_CACHE_MOVIE_PLAYER_ERROR_RELEASE_FAILED(7, 3),
    PARTIAL_CACHE_MOVIE_PLAYER_ERROR_PREPARE_FAILED(8, 3),
    PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT(9, 3),
    PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION(10, 3),
    MEDIA_PLAYER_CACHE_NOT_SUPPORTED(11, 3),
    MEDIA_PLAYER_IN_MEMORY_NOT_SUPPORTED(12, 3),
    AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_MOVIE_TIME_UPDATE(13, 3),
    AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_VIEW_THROUGH(14, 3),
    RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE(15, 3),
    RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY(16, 3),
    RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION(17, 3),
}

class PublicErrorCode(@JvmField val value: Int)

class AdError(@JvmField val code: AdErrorCode, @JvmField val message: String?, @JvmField val throwable: Throwable?, @JvmField val cause: AdError?) {
    fun toPublicCode() = PublicErrorCode(code.publicCode)

    /** The error and its causes, one line each, with the stack trace of any exception. */
    fun toReportBody(): String {
        val body = StringBuilder()
        var error: AdError? = this
        while (error != null) {
            body.append(error.code.name).append(": ").append(error.message).append('\n')
            error.throwable?.let { body.append(Log.getStackTraceString(it)) }
            error = error.cause
        }
        return body.toString()
    }
}

/** State codes are stored one above their ordinal, so that 0 can stand for none. */
object StateUtil {
    @JvmStatic
    fun ordinal(state: Int): Int = state - 1
}
