// Stand-ins for the bundled ad SDK's singleton, its components, crash reporter and enums (renamed, not rebuilt), as app/retry and ad/actions call them.
package ad.actions

import android.util.Log
import http.HttpClient
import org.json.JSONObject
import request.AdConfig

class AdSdk(@JvmField val components: SdkComponents) {
    companion object {
        private val sdk by lazy { AdSdk(SdkComponents(AdConfig(AdConfig.Holder("")), MetricsEncoder(), HttpClient())) }

        @JvmStatic
        fun getInstance(): AdSdk = sdk
    }
}

class SdkComponents(@JvmField val adConfig: AdConfig, @JvmField val metricsEncoder: MetricsEncoder, @JvmField val httpClient: HttpClient)

/** Writes a metrics map as a JSON object. */
class MetricsEncoder {
    @JvmField val config = Any()

    fun encode(metrics: Map<*, *>): String = JSONObject(metrics).toString()
}

/** Reports exceptions that the SDK swallows; here they go to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("ErrorReporter", "reported", e)
    }
}

enum class AdFormat(@JvmField val rawValue: Int) { CUSTOM_LAYOUT(1), VIDEO_REWARD(2) }

enum class AdState { LOADED }
