/*
 * Exercises MoviePlayerAdView and its helpers in a Robolectric activity, on the main looper with
 * the Choreographer paused. adView() wires one view into the shared AdController: the request with
 * a cached movie, a session and a position beacon, and then attaches the view to the activity. The
 * tests drive visibility through onVisibilityChanged and check the view's state and the beacon
 * fired at the end. They also check screenshot capture from a TextureView with the error reported
 * when no surface exists, and TapDetector accepting ACTION_UP only within the target's bounds plus
 * the touch slop.
 */
package com.elvovia.ad.internal.view

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import com.elvovia.ad.AdController
import com.elvovia.ad.internal.AdContext
import com.elvovia.ad.internal.beacon.Beacon
import com.elvovia.ad.internal.cache.CacheFile
import com.elvovia.ad.internal.cache.PartialCacheReader
import com.elvovia.ad.internal.movie.MoviePlayer
import com.elvovia.ad.internal.movie.exoplayer.ExoPlayerAdapter
import com.elvovia.ad.internal.view.MoviePlayerAdView.PlayerState
import core.AdErrorCode
import core.AdSession
import core.EventLogger
import download.Downloader
import logging.ErrorLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import request.LoadedAdRequest
import request.CacheStates
import request.PlayerType
import settings.AdSettings
import settings.MovieAsset
import thread.LooperProvider
import tracking.BeaconTrigger
import visibility.VisibilityChecker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoviePlayerAdViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared by adView() and the tests. adView() stores the request, the view, a session and the
     * beacon here, and the tests read movieReady and error back from it.
     */
    private val controller = AdController(AdController.Config("slot"))
    /**
     * The position, in milliseconds, at which the beacon listener was fired each time.
     */
    private val fired = mutableListOf<Long>()

    /** A partial-cache ad view of a one-second movie, shown in the activity, with a position beacon past the movie's end. */
    private fun adView(): MoviePlayerAdView {
        val settings = AdSettings().apply { movie = MovieAsset("https://movie.example/ad.mp4"); durationMs = 1000 }
        val request = LoadedAdRequest(settings, CacheStates(), PartialCacheReader(), PlayerType.PARTIAL_CACHE)
        // Cache states are keyed by the movie asset, so the view finds this file for
        // settings.movie.
        request.cacheStates.states[settings.movie] = CacheFile(1_000_000L, false, 1_000_000L)
        val view = MoviePlayerAdView(activity, request, AdContext(AdContext.Config(0.5, "error", 1)), controller, ErrorLogger(0),
            EventLogger(), LooperProvider(Looper.getMainLooper()), Downloader(), ExoPlayerAdapter.Factory())
        // The controller is given the request, the view and a main-looper session before the view
        // is attached.
        controller.adRequestRef.set(request)
        controller.adView = view
        controller.session = AdSession(Handler(Looper.getMainLooper()))
        val beacon = object : Beacon.Listener {
            override fun onFire(positionMs: Long, trigger: BeaconTrigger) { fired += positionMs }
        }
        // The beacon is added to the controller's beaconTracker, and its listener records the
        // position it fires at.
        controller.beaconTracker.beacons += Beacon(BeaconTrigger(1, 5000L, 3), beacon, Beacon.Creative("c1"), ErrorLogger(0))
        activity.setContentView(view)
        // Idling lets the work queued by attaching the view run before the test starts.
        idle(50)
        return view
    }

    // Frames come at the times the clock reaches, instead of moving the clock on themselves.
    @Before
    fun pauseChoreographer() = ShadowChoreographer.setPaused(true)

    // In 10 ms steps, so that each frame comes at its time.
    private fun idle(ms: Long) = repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    @Test
    fun playsWhenVisiblePausesWhenNotAndReportsCompletion() {
        val view = adView()
        view.prepareMovie()
        idle(50)
        assertEquals(PlayerState.PAUSED, view.state)
        // prepareMovie marks the controller's movie as ready once the player reaches PAUSED.
        assertTrue(controller.movieReady)
        val checker = VisibilityChecker(view)
        // The same checker is reused for every call; only the view's visibility property changes
        // between calls.
        view.onVisibilityChanged(checker)
        idle(100)
        assertEquals(PlayerState.PLAYING, view.state)
        view.visibility = View.INVISIBLE
        view.onVisibilityChanged(checker)
        idle(50)
        assertEquals(PlayerState.PAUSED, view.state)
        // Hiding the view pauses both the ad view and the MoviePlayer underneath it.
        assertEquals(MoviePlayer.PlayerState.PAUSE, (view.moviePlayer as MoviePlayer).state)
        view.visibility = View.VISIBLE
        view.onVisibilityChanged(checker)
        // 2,000 ms is more than enough for the one-second movie to finish.
        idle(2000)
        // At the end the pending beacon fires at the final position, and the view-through action replays the movie.
        assertEquals(1, fired.size)
        assertTrue(fired[0] in 900L..999L)
        assertEquals(PlayerState.PAUSED, view.state)
        assertNull(controller.error)
    }

    @Test
    fun screenshotShowsTheTextureBitmapOrReportsTheMissingSurface() {
        val view = adView()
        val texture = object : TextureView(activity) {
            var surface = true
            // Fills the caller's bitmap with red while surface is true, and returns null
            // otherwise, standing for a texture whose surface is unavailable.
            override fun getBitmap(bitmap: Bitmap): Bitmap? = if (surface) bitmap.apply { eraseColor(Color.RED) } else null
        }
        // Laid out at 8 by 6, and the shown bitmap is expected to be 8 wide, the same width as the
        // texture.
        texture.layout(0, 0, 8, 6)
        // The ad view is passed as both the listener and the error sink, so a failed screenshot
        // reaches the controller and the view's state.
        val screenshots = ScreenshotView(activity, view, view, view.container, PartialCacheReader(), null, texture)
        ScreenshotView.showScreenshot(screenshots)
        val shown = (screenshots.screenshotView.drawable as BitmapDrawable).bitmap
        assertEquals(8, shown.width)
        assertEquals(Color.RED, shown.getPixel(1, 1))
        assertEquals(View.VISIBLE, screenshots.screenshotView.visibility)
        texture.surface = false
        ScreenshotView.showScreenshot(screenshots)
        // With no bitmap, the error is recorded on the controller and the view moves to ERROR.
        assertEquals(AdErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE, controller.error!!.code)
        assertEquals(PlayerState.ERROR, view.state)
    }

    @Test
    fun tapDetectorTakesAnUpWithinTheTouchSlopOnly() {
        val taps = mutableListOf<Float>()
        val detector = TapDetector(activity, { x, _ -> taps += x }, ErrorLogger(0))
        val target = View(activity).apply { layout(0, 0, 100, 100) }
        // The target spans 0 to 100, so edge is its right edge plus the detector's touch slop.
        val edge = 100f + detector.touchSlop
        // An UP exactly at edge counts as a tap and is consumed.
        assertTrue(detector.onTouch(target, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, edge, 50f, 0)))
        assertFalse(detector.onTouch(target, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, edge + 1f, 50f, 0)))
        // Neither an UP one pixel beyond edge nor a DOWN is consumed, and neither calls the tap
        // callback.
        assertFalse(detector.onTouch(target, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 50f, 50f, 0)))
        // Only the accepted UP reached the callback, which receives its x coordinate.
        assertEquals(listOf(edge), taps)
    }
}
