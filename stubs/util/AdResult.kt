// Stand-in for the bundled ad SDK's result type (renamed, not rebuilt): a value or an error.
package util

import core.AdError2

class ActivityCheck<T> private constructor(@JvmField val isSuccess: Boolean, @JvmField val value: T?, @JvmField val error: AdError2?) {
    companion object {
        @JvmStatic
        fun <T> success(value: T) = ActivityCheck(true, value, null)

        @JvmStatic
        fun <T> failure(error: AdError2) = ActivityCheck<T>(false, null, error)
    }
}
