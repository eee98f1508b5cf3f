/*
 * Implements the view callback by forwarding to a ViewController. Impressions go to the renderer's
 * measurement session, while messages and close requests are relayed directly. recordStartTime
 * saves the current time and orientation on the controller. scheduleTimeout arms a one-time check
 * that ends a view that is still not loaded.
 */
package ads.bridge

import ads.error.AdError
import android.app.Activity
import android.widget.ImageView

class ViewProtocolHandler(
    val protocol: ViewController,
) : ViewCallback {
    override fun showView(impressionView: ImageView) {
        // When the renderer has no state, the session is null and no impression is tracked.
        val measurementSession = (protocol.renderer as VideoRenderer).state?.let { it.measurement.session }
        measurementSession?.trackImpression(impressionView, VisibilityReason.OTHER)
    }

    override fun relayMessage(message: String) {
        protocol.handleMessage(message)
    }

    fun recordStartTime() {
        protocol.startTimeMillis = System.currentTimeMillis()
        val context = protocol.context
        // When the context is not an Activity there is no requested orientation to read, so -1 is
        // stored instead.
        protocol.savedOrientation =
            if (context is Activity) {
                context.requestedOrientation
            } else {
                -1
            }
    }

    override fun notifyVideoReady() {
        val webState = protocol.webViewState
        val type = protocol.mediaType
        val webView = webState?.webView

        // Renders only non-video media that has a live web view; a VIDEO type or missing web view
        // state makes this call do nothing.
        if (type != MediaType.VIDEO && webView != null) {
            val renderer = protocol.renderer as VideoRenderer
            renderer.renderVideo(type, webView, emptyList())
        }
    }

    override fun close() {
        protocol.close()
    }

    fun scheduleTimeout() {
        // Runs once after 15000 ms. If the controller reports loaded by then, nothing happens.
        protocol.scheduler.schedule(15000L) {
            if (!protocol.loaded) {
                AdLogger.logDebug(
                    "CBViewProtocol",
                    "Webview seems to be taking more time loading the html content, so closing the view.",
                )
                protocol.sendEvent(EventName.Kind.TIMEOUT_EVENT, "")
                val impressionTracker = (protocol.host as AdUnitHost)
                    .session
                    .impressionTracker
                // Without an impression tracker, sending the timeout event is the only effect.
                if (impressionTracker != null) {
                    // An ad already on screen is handed to its renderer instead of failing with an error
                    if (impressionTracker.isDisplayed()) {
                        (impressionTracker.controller.renderer as AdView).callback.onTimeout()
                    } else {
                        impressionTracker.onError(
                            AdError.Code.WEB_VIEW_PAGE_LOAD_TIMEOUT,
                        )
                    }
                }
            }
        }
    }
}
