// Stand-in for the bundled ad SDK's URL builder (renamed, not rebuilt): the SDK's server, its common query parameters and the tracking URL of an event.
package core

import android.net.Uri
import config.ServerConfig

class UrlBuilder(@JvmField val server: ServerConfig, private val commonParams: Map<String, String>) {
    fun addCommonParams(params: MutableMap<Any?, Any?>) {
        params.putAll(commonParams)
    }

    /** https://<server.host>/ev with the common parameters and the event's ad, kind, time and position. */
    fun trackingUrl(event: events.TrackingEvent): String {
        val params = HashMap<Any?, Any?>()
        addCommonParams(params)
        params["ld"] = event.target.loadId
        params["sl"] = event.target.slotId
        params["e"] = event.type.toString()
        params["ts"] = event.time.toString()
        params["pt"] = event.positionMs.toString()
        if (event.clicked) params["clk"] = "1"
        return build(Uri.Builder().scheme("https").authority(server.host), "ev", params)
    }

    companion object {
        @JvmStatic
        fun build(builder: Uri.Builder, path: String, params: Map<*, *>): String {
            builder.appendPath(path)
            for ((key, value) in params) builder.appendQueryParameter(key.toString(), value.toString())
            return builder.build().toString()
        }
    }
}
