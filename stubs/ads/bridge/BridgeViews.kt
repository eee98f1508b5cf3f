// Stand-ins for the bridge ad SDK's JavaScript bridge, impression and view types (not rebuilt): members as ads/bridge
// calls them; they keep what they are handed, so a run can see it.
package ads.bridge

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import ads.error.AdError
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/** The JavaScript-to-native bridge of a web view. */
class NativeBridge {
    var impressionInterface: ImpressionInterface? = null
    var playerDuration = 0f
    val errors = mutableListOf<JSONObject>()
    fun sendError(error: JSONObject) { errors += error }
}

fun interface ImpressionInterface { fun setOrientation(allowOrientationChange: Boolean, forceOrientation: String) }

interface VideoImpression { fun onVideoEvent(event: VideoEvent) }

enum class VideoEvent { BUFFER_END }

interface ImpressionView { val impressionTracker: ImpressionTracker? }

enum class ImpressionState { DISPLAYED }

class ImpressionTracker(val controller: ViewController) {
    var status: ImpressionState? = null
    var isImpressed = false
    val presenter = Presenter()
    val calls = mutableListOf<String>()
    val errors = mutableListOf<AdError.Code>()
    fun reset() { calls += "reset" }
    fun show() { calls += "show" }
    fun isDisplayed() = status == ImpressionState.DISPLAYED
    fun onError(code: AdError.Code) { errors += code }

    class Presenter { val adState = AdState() }
    class AdState {
        var playerDuration = 0f
        var durationUpdate: Pair<Float, Float>? = null
        fun updateDuration(previous: Float, current: Float) { durationUpdate = previous to current }
    }
}

/** Reads the URL of an MRAID open command. */
object ImpressionParser {
    fun parse(message: JSONObject?): String = message!!.getString("url")
}

enum class VisibilityReason { OTHER }

enum class MediaType { VIDEO, HTML }

open class VideoRenderer {
    var state: State? = null
    val rendered = mutableListOf<Pair<MediaType, WebView>>()
    fun renderVideo(type: MediaType, webView: WebView, extras: List<Any>) { rendered += type to webView }

    class State(val measurement: Measurement)
    class Measurement(val session: MeasurementSession?)
    class MeasurementSession {
        val impressions = mutableListOf<Pair<View, VisibilityReason>>()
        fun trackImpression(view: View, reason: VisibilityReason) { impressions += view to reason }
    }
}

/** The ad unit's renderer: the bridge's impression interface, its tracker, and its video renderer. */
class AdView(
    context: Context, location: String, adType: String, mediation: Any?, adLoader: AdLoader, renderProvider: RenderProvider,
    videoRenderer: VideoRenderer, mediaLoader: MediaLoader, displayMeasurement: DisplayMeasurement,
    val bridgeCommands: NativeBridge, eventTracker: EventTracker, layoutWrapper: Any?, linkController: Any?,
) : VideoRenderer(), ImpressionInterface, ImpressionView, VideoImpression {
    override var impressionTracker: ImpressionTracker? = null
    var impressionController: ImpressionController? = ImpressionController(UrlOpener())
    val callback = Callback()
    var orientation: Pair<Boolean, String>? = null
    val trackedEvents = mutableListOf<String>()
    val videoEvents = mutableListOf<VideoEvent>()

    init { bridgeCommands.impressionInterface = this }

    override fun setOrientation(allowOrientationChange: Boolean, forceOrientation: String) {
        orientation = allowOrientationChange to forceOrientation
    }
    override fun onVideoEvent(event: VideoEvent) { videoEvents += event }
    fun trackEvent(event: String) { trackedEvents += event }

    class ImpressionController(val urlOpener: UrlOpener)
    class UrlOpener {
        val opened = mutableListOf<String>()
        fun open(url: String) { opened += url }
    }
    class Callback {
        var timeouts = 0
        fun onTimeout() { timeouts++ }
    }
}

class AdUnitHost(val session: ImpressionView)

interface ViewCallback {
    fun showView(impressionView: android.widget.ImageView)
    fun relayMessage(message: String)
    fun notifyVideoReady()
    fun close()
}

interface EventSink

class ViewProtocolImpl(
    val impressionInterface: ImpressionInterface, val tapListener: GestureDetector.SimpleOnGestureListener,
    val callback: ViewCallback, val eventSink: EventSink,
)

/** The state of a web view ad protocol that its ViewCallback acts on. */
class ViewController(val context: Context, var renderer: Any?, val host: Any?, val scheduler: Scheduler, val mediaType: MediaType) {
    var startTimeMillis = 0L
    var savedOrientation = -1
    var loaded = false
    var webViewState: WebViewContainer? = null
    var closed = false
    val messages = mutableListOf<String>()
    val events = mutableListOf<Pair<EventName, String>>()
    fun handleMessage(message: String) { messages += message }
    fun sendEvent(name: EventName, message: String) { events += name to message }
    fun close() { closed = true }
}

class WebViewContainer(context: Context) : FrameLayout(context) { var webView: WebView? = null }

class VisibilityChecker(val tracker: ViewTracker)

open class BaseWebView(context: Context) : WebView(context)

/** A web view client that carries a touch listener for the view it is set on. */
open class ClientHolder(val listener: View.OnTouchListener?) : WebViewClient()

class TouchListener(val listener: View.OnTouchListener?) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = listener?.onTouch(v, event) ?: false
}

interface VideoErrorHandler { fun handleError() }

class PlayerHolder {
    val playerRef = AtomicReference<Player?>()
    class Player(val settings: PlayerSettings?)
}

class PlayerSettings(val type: PlayerType?) { enum class PlayerType { EXO_PLAYER } }

object LogTags { const val VIDEO_PLAYER = "VideoPlayer" }

interface ListenerEvent { fun key(): String; fun value(): Any? }

class ListenerRegistry { interface Listener { fun onChanged(key: String, value: Any?) } }
