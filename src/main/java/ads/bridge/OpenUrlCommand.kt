package ads.bridge

import android.content.ActivityNotFoundException
import logging.logException
import org.json.JSONObject
import kotlin.jvm.functions.Function0

/**
 * The `OpenUrlCommand` class is responsible for opening URLs in a browser.
 *
 * @property bridge The [NativeBridge] to be used for opening URLs.
 * @property message The [JSONObject] containing the URL message.
 */
class OpenUrlCommand(
    private val bridge: NativeBridge,
    private val message: JSONObject?
) : Function0<Unit> {
    /**
     * Invokes the command to open a URL in a browser.
     */
    override fun invoke() {
        try {
            val impl = bridge.impressionInterface
            if (impl != null) {
                // Parsing happens only when an impression interface exists; parse errors reach the
                // generic catch.
                val urlArgs = ImpressionParser.parse(message)
                val controller = (impl as AdView).impressionController
                if (controller != null) {
                    controller.urlOpener.open(urlArgs)
                }
            } else {
                AdLogger.logDebug(
                    "NativeBridgeCommand",
                    "Impression interface is missing in openUrl"
                )
            }
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed activity can handle the URL; this catch must stay before
            // the Exception catch, which would otherwise take it.
            AdLogger.logError(
                "NativeBridgeCommand",
                "ActivityNotFoundException occured when opening a url in a browser: $e"
            )
        } catch (e: Exception) {
            logException(
                "Exception while opening a browser view with MRAID url: ",
                e,
                "NativeBridgeCommand"
            )
        }
    }
}
