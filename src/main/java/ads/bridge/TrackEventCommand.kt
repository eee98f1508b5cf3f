package ads.bridge

import android.util.Log
import logging.logException
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * The `TrackEventCommand` class passes a VAST tracking event from the web view to the [AdView].
 *
 * @property bridge The [NativeBridge] to be used for tracking events.
 * @property message The [JSONObject] containing the event message.
 */
class TrackEventCommand(
    private val bridge: NativeBridge,
    private val message: JSONObject?
) : Function0<Unit> {
    /**
     * Invokes the command to track events.
     */
    override fun invoke() {
        try {
            var event: String? = null
            if (message != null) {
                // With org.json, a missing "event" key throws, which the catch below logs, so the
                // null branch handles only explicit null results.
                event = message.getString("event")
                if (event == null) {
                    AdLogger.logError(
                        "NativeBridgeCommand",
                        "Tracking command received but event is missing!"
                    )
                }
            } else {
                AdLogger.logError(
                    "NativeBridgeCommand",
                    "Tracking command received but event is missing!"
                )
            }
            if (event != null) {
                // Without an impression interface the event is only written to the debug log and
                // never tracked.
                val eventTracker = bridge.impressionInterface
                if (eventTracker != null) {
                    (eventTracker as AdView).trackEvent(event)
                } else {
                    Log.d(
                        "NativeBridgeCommand",
                        "JS->Native Track VAST event message: $event"
                    )
                }
            }
        } catch (e: Exception) {
            // Every failure, including a failed AdView cast, is logged and swallowed, so the
            // command always returns normally.
            logException(
                "Exception occured while parsing the message for webview tracking VAST: ",
                e,
                "NativeBridgeCommand"
            )
        }
    }
}
