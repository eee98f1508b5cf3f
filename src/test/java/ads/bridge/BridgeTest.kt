/*
 * Exercises the native ad bridge under Robolectric. Before each test, a fresh AppDependencies and
 * a session from BridgeController are made; the session list holds the built parts by position,
 * and the test takes its AdView and the NativeBridge that commands act on. The tests then run
 * commands, the view protocol handler, the page-load timeout, media info errors and touch routing,
 * and check what was recorded. One test raises the log level, and the level is put back after each
 * test.
 */
package ads.bridge

import ads.callback.EventListener
import ads.error.AdError
import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.inmobi.media.j9_2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BridgeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var session: List<*>
    private lateinit var adView: AdView
    private lateinit var bridge: NativeBridge
    /**
     * BridgeController takes the loader factory as a plain function value that builds a new
     * AdUnitLoaderFactory.
     */
    private val factory = object : kotlin.jvm.functions.Function0<Any?> { override fun invoke() = AdUnitLoaderFactory() }

    @Before
    fun startSession() {
        // A fresh AppDependencies per test keeps shared parts, such as the loader and the session
        // provider, apart between tests.
        AppDependencies.instance = AppDependencies(app)
        session = BridgeController(AdSettings("interstitial", "Home"), factory, object : EventListener {})
            .createSession() as List<*>
        adView = session[1] as AdView
        bridge = adView.bridgeCommands
    }

    @After
    fun quietLog() { AdLogger.logLevel = logging.LogLevel.INTEGRATION }

    @Test
    fun createSessionHandsTheFactoryTheBuiltParts() {
        val service = session[0] as BridgeService
        // AdSettings takes the ad type first and the location second, so index 0 reports Home as
        // its location.
        assertEquals("Home" to "interstitial", service.location to service.adType)
        assertSame(app, service.context)
        assertSame(Looper.getMainLooper(), (session[2] as android.os.Handler).looper)
        assertSame(AppDependencies.instance.adUnitModule().loader(), session[3] as AtomicReference<*>)
        // The command handler at index 5 uses the same main-looper handler as index 2, and index 3
        // is the shared loader reference itself.
        assertSame(session[2], (session[5] as CommandHandler).handler)
        assertEquals(AppDependencies.instance.androidComponent().sessionProvider.value.getSession(), session[8])
    }

    @Test
    fun commandsHandTheImpressionInterfaceTheirValues() {
        // Each command copies its JSON fields onto the AdView's records.
        OrientationCommand(bridge, JSONObject("""{"allowOrientationChange":false,"forceOrientation":"landscape"}""")).invoke()
        assertEquals(false to "landscape", adView.orientation)
        TrackEventCommand(bridge, JSONObject("""{"event":"midpoint"}""")).invoke()
        assertEquals(listOf("midpoint"), adView.trackedEvents)
        OpenUrlCommand(bridge, JSONObject("""{"url":"https://example.com/offer"}""")).invoke()
        assertEquals(listOf("https://example.com/offer"), adView.impressionController!!.urlOpener.opened)
        BufferEndCommand(bridge).invoke()
        assertEquals(listOf(VideoEvent.BUFFER_END), adView.videoEvents)

        val tracker = ImpressionTracker(ViewController(app, adView, null, createScheduler(), MediaType.VIDEO))
        adView.impressionTracker = tracker
        // Nothing happens until the tracker reports DISPLAYED; then the tracker is reset and
        // shown, in that order.
        TemplateShowCommand(bridge).invoke()
        assertEquals(emptyList<String>(), tracker.calls)
        tracker.status = ImpressionState.DISPLAYED
        TemplateShowCommand(bridge).invoke()
        assertEquals(listOf("reset", "show"), tracker.calls)

        bridge.playerDuration = 3f
        // 12.5 seconds become 12500 ms, and the update pairs the bridge's earlier duration, 3,
        // with the new 12500.
        VideoDurationCommand(bridge, JSONObject("""{"duration":12.5}""")).invoke()
        assertEquals(12500f, tracker.presenter.adState.playerDuration)
        assertEquals(3f to 12500f, tracker.presenter.adState.durationUpdate)
    }

    @Test
    fun malformedCommandsTakeTheirErrorPaths() {
        // ALL lets ShadowLog capture the messages under the NativeBridgeCommand tag.
        AdLogger.logLevel = logging.LogLevel.ALL
        // No event key, a link key instead of url, and a text duration each take a different error
        // path.
        TrackEventCommand(bridge, JSONObject("{}")).invoke()
        OpenUrlCommand(bridge, JSONObject("""{"link":"x"}""")).invoke()
        VideoDurationCommand(bridge, JSONObject("""{"duration":"long"}""")).invoke()
        // With a do-nothing impression interface, the buffer-end command is logged as invalid.
        bridge.impressionInterface = ImpressionInterface { _, _ -> }
        BufferEndCommand(bridge).invoke()
        val logged = ShadowLog.getLogsForTag("NativeBridgeCommand").map { it.msg }
        assertEquals(listOf(
            "Exception occured while parsing the message for webview tracking VAST: ",
            "Exception while opening a browser view with MRAID url: ",
            "Invalid buffer end command: "), logged)
        // The text duration is not logged; it lands as the only error in bridge.errors.
        assertTrue(bridge.errors.single().getString("message").startsWith("Parsing exception unknown field"))
        assertEquals(emptyList<String>(), adView.trackedEvents + adView.impressionController!!.urlOpener.opened)
    }

    @Test
    fun viewProtocolHandlerTracksRelaysAndRenders() {
        val measurement = VideoRenderer.MeasurementSession()
        adView.state = VideoRenderer.State(VideoRenderer.Measurement(measurement))
        val controller = ViewController(app, adView, AdUnitHost(adView), createScheduler(), MediaType.HTML)
        val handler = ViewProtocolHandler(controller)
        val image = ImageView(app)
        // Showing a view reports it as an impression with reason OTHER.
        handler.showView(image)
        assertEquals(listOf(image to VisibilityReason.OTHER), measurement.impressions)
        handler.relayMessage("""{"name":"ready"}""")
        assertEquals(listOf("""{"name":"ready"}"""), controller.messages)
        // While the controller holds no web view, nothing is rendered.
        handler.notifyVideoReady()
        assertEquals(emptyList<Any>(), adView.rendered)
        val webView = WebView(app)
        controller.webViewState = WebViewContainer(app).apply { this.webView = webView }
        // Once webViewState holds a container with a web view, the ready notice renders it as
        // HTML.
        handler.notifyVideoReady()
        assertEquals(listOf(MediaType.HTML to webView), adView.rendered)
    }

    @Test
    fun pageLoadTimeoutFiresAfter15sUnlessLoaded() {
        val controller = ViewController(app, adView, AdUnitHost(adView), createScheduler(), MediaType.HTML)
        val tracker = ImpressionTracker(controller).also { adView.impressionTracker = it }
        ViewProtocolHandler(controller).scheduleTimeout()
        // At 14999 ms there is no error yet; one more millisecond reaches 15000 and fires the
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_999))
        assertEquals(emptyList<AdError.Code>(), tracker.errors)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf<Pair<EventName, String>>(EventName.Kind.TIMEOUT_EVENT to ""), controller.events)
        assertEquals(listOf(AdError.Code.WEB_VIEW_PAGE_LOAD_TIMEOUT), tracker.errors)

        tracker.status = ImpressionState.DISPLAYED
        ViewProtocolHandler(controller).scheduleTimeout()
        // Once DISPLAYED, the timeout goes to the view's callback instead: timeouts becomes 1
        // while the tracker's errors stay at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(1, adView.callback.timeouts)

        ViewProtocolHandler(controller).scheduleTimeout()
        // If the page is marked loaded before the 15 s pass, the timeout adds nothing: events stay
        // at 2 and both counts stay at 1.
        controller.loaded = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(2, controller.events.size)
        assertEquals(1 to 1, tracker.errors.size to adView.callback.timeouts)
    }

    @Test
    fun mediaInfoIoErrorsGoToTheVideoErrorHandler() {
        var errors = 0
        val player = MediaPlayer()
        player.setOnInfoListener(MediaInfoListener(object : VideoErrorHandler {
            override fun handleError() { errors++ }
        }, 0))
        // Only 805 and 804 with MEDIA_ERROR_IO count; 805 with MALFORMED and buffering start with
        // IO do not, which gives 2.
        shadowOf(player).invokeInfoListener(805, MediaPlayer.MEDIA_ERROR_IO)
        shadowOf(player).invokeInfoListener(804, MediaPlayer.MEDIA_ERROR_IO)
        shadowOf(player).invokeInfoListener(805, MediaPlayer.MEDIA_ERROR_MALFORMED)
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, MediaPlayer.MEDIA_ERROR_IO)
        assertEquals(2, errors)

        val videoView = j9_2()
        // When built with 1 and a j9_2 view, the listener passes the info code to the view, where
        // it is read back as lastInfo.
        player.setOnInfoListener(MediaInfoListener(videoView, 1))
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        assertEquals(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, videoView.lastInfo)
    }

    @Test
    fun bridgeFactoryWebViewTakesTouchesThroughItsClient() {
        val touched = mutableListOf<Int>()
        val webView = BridgeFactory(app)
        // The client's handler receives the web view's touches, and returning true consumes them.
        webView.webViewClient = ClientHolder { _: View, e: MotionEvent -> touched += e.action; true }
        val now = SystemClock.uptimeMillis()
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(listOf(MotionEvent.ACTION_DOWN), touched)
    }

    @Test
    fun viewProtocolFactoryGivesEachProtocolItsOwnTapListener() {
        val callback = ViewProtocolHandler(ViewController(app, adView, null, createScheduler(), MediaType.HTML))
        val sink = object : EventSink {}
        val first = ViewProtocolFactory(adView, app)(callback, sink)
        val tap = first.tapListener as TapGestureListener
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make one tap.
        tap.detector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tap.detector.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(tap.tapped)
        // A protocol from a second factory gets its own listener, which the first tap leaves
        // untouched.
        assertTrue(!(ViewProtocolFactory(adView, app)(callback, sink).tapListener as TapGestureListener).tapped)
    }
}
