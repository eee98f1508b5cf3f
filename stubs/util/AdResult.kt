// Stand-in for the bundled ad SDK's result type (renamed, not rebuilt): a value or an error.
package util

import core.AdError

class AdResult<T> private constructor(@JvmField val isSuccess: Boolean, @JvmField val value: T?, @JvmField val error: AdError?) {
    companion object {
        @JvmStatic
        fun <T> success(value: T) = AdResult(true, value, null)

        @JvmStatic
        fun <T> failure(error: AdError) = AdResult<T>(false, null, error)
    }
}
