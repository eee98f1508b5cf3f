/*
 * Pairs an app request with an optional loaded ad unit or error, plus two timing values that
 * default to zero.
 */
package ads.bridge

import ads.error.AdError

data class LoadResult(
    val appRequest: AppRequest,
    val adUnit: AdUnit? = null,
    val error: AdError? = null,
    val requestResponseCodeNs: Long = 0,
    val readDataNs: Long = 0,
)
