// Stand-ins for the bundled ad SDK's partial-cache video player and renderer (renamed com.elvovia.ad, not rebuilt). The renderer shows nothing: it takes the decoded chunks in order, the first at once and later ones when the playback position reaches them, and tells the player's listener of the first frame and of the last chunk on the player's looper.
package com.elvovia.ad.internal.movie.partialcache.video

import android.os.Handler
import android.os.Looper
import android.view.Surface
import media.PlaybackState

class VideoPlayer(@JvmField val looper: Looper, @JvmField val playbackState: PlaybackState, @JvmField val listener: Listener) {
    interface Listener {
        fun onVideoPlayerReady()
        fun onVideoPlayerEnd()
    }
}

class VideoRenderer(private val player: VideoPlayer) {
    private val handler = Handler(player.looper)
    private var firstFrameShown = false
    private val frame = Runnable { render() }

    fun start(surface: Surface, positionMicros: Long) {
        firstFrameShown = false
        handler.post(frame)
    }

    fun stop() {
        handler.removeCallbacks(frame)
    }

    private fun render() {
        val buffers = player.playbackState.videoBuffers
        while (true) {
            val chunk = buffers.pending.peekFirst() ?: break
            if (firstFrameShown && chunk.timeMicros > player.playbackState.positionMicros) break
            buffers.consumed.addLast(buffers.pending.pollFirst())
            buffers.decodedTimeMicros = chunk.timeMicros
            buffers.presentedTimeMicros = chunk.timeMicros
            if (!firstFrameShown) {
                firstFrameShown = true
                player.listener.onVideoPlayerReady()
            } else if (chunk.last) {
                player.listener.onVideoPlayerEnd()
                return
            }
        }
        handler.postDelayed(frame, 10L)
    }
}
