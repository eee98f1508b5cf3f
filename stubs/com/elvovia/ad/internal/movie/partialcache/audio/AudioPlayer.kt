// Stand-in for the bundled ad SDK's partial-cache audio player (renamed com.elvovia.ad, not rebuilt). Its state codes sit one above their ordinal: 1 no track, 2 playing without one, 3 ready, 4 starting, 5 playing, 6 ended, 7 ready muted, 8 playing muted.
package com.elvovia.ad.internal.movie.partialcache.audio

import android.os.Handler
import android.os.Looper
import media.PlaybackState

class AudioPlayer(private val looper: Looper, playbackState: PlaybackState, @JvmField val listener: Listener) {
    @JvmField var state = 1

    /** The movie has a sound track: a session for it, ready with sound on or off. */
    fun prepare(playbackState: PlaybackState) {
        playbackState.audioSession = audio.AudioPlayer(1, null, this).also { it.handler = Handler(looper) }
        state = if (playbackState.audioEnabled) 3 else 7
    }

    /** The session plays: a start waiting for it is ready. */
    fun onSessionStarted() {
        if (state == 4) {
            state = 5
            listener.onAudioPlayerReady()
        }
    }

    fun pause(playbackState: PlaybackState) {
        when (state) {
            2 -> state = 1
            4, 5 -> {
                playbackState.audioSession?.stop()
                state = 3
            }
            8 -> state = 7
        }
    }

    interface Listener {
        fun onAudioPlayerReady()
    }
}
