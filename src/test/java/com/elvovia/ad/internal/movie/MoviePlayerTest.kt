/*
 * Runs MoviePlayer in partial-cache mode on the main looper. Because the Choreographer is paused,
 * playback advances only while the test idles the looper in 10 ms steps. One listener records the
 * player's callbacks and the error codes its ScreenshotView reports, so each test can compare the
 * exact order of calls. The tests cover prepare, start, pause and resume to completion, release
 * followed by a second prepare, and a stall on a partly cached movie that becomes a stall-timeout
 * error.
 */
package com.elvovia.ad.internal.movie

import android.app.Application
import android.os.Looper
import android.view.TextureView
import android.view.View
import com.elvovia.ad.internal.cache.CacheFile
import com.elvovia.ad.internal.cache.PartialCacheReader
import com.elvovia.ad.internal.movie.MoviePlayer.PlayerState
import com.elvovia.ad.internal.view.ScreenshotView
import core.AdError
import core.AdErrorCode
import download.Downloader
import logging.ErrorLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import request.LoadedAdRequest
import request.CacheStates
import request.PlayerType
import settings.AdSettings
import settings.StallLimit
import widget.ContainerView
import java.time.Duration

// The partial-cache player on the main looper, whose clock Robolectric moves on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoviePlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<AdErrorCode>()
    /**
     * One object serves both as the player's listener and as the ScreenshotView's error sink, so
     * callbacks and errors land in the two lists above.
     */
    private val listener = object : Player.Listener, ScreenshotView.ErrorSink {
        override fun onMoviePlayerPrepare() { calls += "prepare" }
        override fun onMoviePlayerReset() { calls += "reset" }
        override fun onMoviePlayerStart() { calls += "start" }
        override fun onMoviePlayerPause() { calls += "pause" }
        override fun onPlaybackComplete(durationMs: Int) { calls += "complete" }
        override fun handleAdError(error2: AdError) { errors += error2.code }
    }

    private fun player(movie: CacheFile, settings: AdSettings = AdSettings()): MoviePlayer {
        // Laid out at 4 by 4 pixels, so the texture view has a non-zero size.
        val textureView = TextureView(context).apply { layout(0, 0, 4, 4) }
        val container = ContainerView(context)
        val view = ScreenshotView(context, listener, container, container, PartialCacheReader(), null, textureView)
        val request = LoadedAdRequest(settings, CacheStates(), PartialCacheReader(), PlayerType.PARTIAL_CACHE)
        return MoviePlayer(listener, movie, request, Downloader(), view, textureView, Looper.getMainLooper(), ErrorLogger(0))
    }

    // Frames come at the times the clock reaches, instead of moving the clock on themselves.
    @Before
    fun pauseChoreographer() = ShadowChoreographer.setPaused(true)

    // In 10 ms steps, so that each frame comes at its time.
    private fun idle(ms: Long) = repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    @Test
    fun playsWithSoundToCompleteAndResumesAfterPause() {
        val player = player(CacheFile(1_000_000L, true, 1_000_000L))
        player.setAudioEnabled(true)
        player.prepare()
        idle(50)
        // After prepare the player waits in PAUSE until start is called.
        assertEquals(PlayerState.PAUSE, player.state)
        player.start()
        idle(300)
        assertEquals(PlayerState.PLAYING, player.state)
        assertEquals(5, player.audioPlayer.state)
        player.pause()
        idle(50)
        // The position is read 50 ms after pause, once the pause has taken effect, and 300 ms
        // later it has not moved.
        val pausedAt = player.getCurrentPosition()
        idle(300)
        assertEquals(PlayerState.PAUSE, player.state)
        assertEquals(pausedAt, player.getCurrentPosition())
        // While paused, the screenshot view is shown in place of the video, and it is hidden again
        // once playback resumes.
        assertEquals(View.VISIBLE, player.videoView.screenshotView.visibility)
        player.start()
        idle(100)
        assertEquals(PlayerState.PLAYING, player.state)
        assertEquals(View.GONE, player.videoView.screenshotView.visibility)
        idle(1000)
        assertEquals(PlayerState.COMPLETE, player.state)
        assertTrue(player.getCurrentPosition() in 900..999)
        // Resuming adds a second "start" and no extra "prepare", and "complete" comes only once.
        assertEquals(listOf("prepare", "start", "pause", "start", "complete"), calls)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun releaseWhilePlayingFreesPlaybackAndPrepareLoadsAgain() {
        val player = player(CacheFile(2_000_000L, true, 2_000_000L))
        player.setAudioEnabled(true)
        player.prepare()
        idle(50)
        player.start()
        idle(300)
        player.release()
        idle(50)
        // release returns the player to INIT, clears the audio session and the video renderer, and
        // resets the position to 0.
        assertEquals(PlayerState.INIT, player.state)
        assertNull(player.playbackState.audioSession)
        assertNull(player.playbackState.videoRenderer)
        assertEquals(0, player.getCurrentPosition())
        player.prepare()
        idle(50)
        assertEquals(PlayerState.PAUSE, player.state)
        // The second prepare adds one more "prepare" and no "reset".
        assertEquals(listOf("prepare", "start", "pause", "prepare"), calls)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun stallBeyondTheStallLimitReportsTheStallError() {
        // A stall limit of 1. The checks below expect no error 900 ms after start, and the
        // stall-timeout error by 1,900 ms.
        val settings = AdSettings().apply { stallLimit = StallLimit(1) }
        val player = player(CacheFile(3_000_000L, false, 500_000L), settings)
        player.prepare()
        idle(50)
        player.start()
        idle(100)
        assertEquals(PlayerState.STALL, player.state)
        // The loading view is shown while the player is stalled.
        assertEquals(View.VISIBLE, player.videoView.loadingView.visibility)
        idle(800)
        assertTrue(errors.isEmpty())
        idle(1000)
        assertEquals(listOf(AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT), errors)
        // The stall timeout is reported once through the error sink, and the player ends in ERROR.
        assertEquals(PlayerState.ERROR, player.state)
    }
}
