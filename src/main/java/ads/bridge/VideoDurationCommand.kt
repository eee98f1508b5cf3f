/*
 * Takes a player duration in seconds from a JS payload, converts it to milliseconds and applies it
 * to the ad state.
 */
package ads.bridge

import org.json.JSONObject

internal class VideoDurationCommand(
    private val bridge: NativeBridge,
    private val payload: JSONObject?,
) : () -> Unit {
    override fun invoke() {
        try {
            // A null payload yields 0; a missing or non-numeric key throws, handled below.
            val duration = payload?.getDouble("duration")?.toFloat() ?: 0f
            // Also rejects NaN, since NaN > 0 is false.
            if (!(duration > 0f)) return
            // E.g. 12.5 seconds becomes 12500.
            val longDuration = duration * 1000
            AdLogger.logDebug("NativeBridgeCommand", "######### JS->Native Video current player duration: $longDuration")
            bridge.impressionInterface?.let {
                (it as ImpressionView).impressionTracker?.run { presenter.adState.playerDuration = longDuration }
                val previousDuration = bridge.playerDuration
                it.impressionTracker?.run { presenter.adState.updateDuration(previousDuration, longDuration) }
                // Forces a non-null result, so the log below runs only when the interface itself
                // is null, not when the tracker is null.
                Unit
            } ?: AdLogger.logDebug("NativeBridgeCommand", "Impression interface is missing in currentVideoDuration")

        } catch (e: Exception) {
            // Failures go back to the JS side as a JSON message.
            bridge.sendError(JSONObject().put("message", "Parsing exception unknown field for current player duration: $e"))
        }
    }
}
