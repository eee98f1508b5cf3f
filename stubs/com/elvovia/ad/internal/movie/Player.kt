// Stand-in for the bundled ad SDK's movie player interface and its listener (renamed com.elvovia.ad, not rebuilt), with the members that MoviePlayer and MoviePlayerAdView implement.
package com.elvovia.ad.internal.movie

import core.AdError

interface Player {
    fun reset()
    fun prepare()
    fun start()
    fun pause()
    fun release()
    fun setAudioEnabled(enabled: Boolean)
    fun getCurrentPosition(): Int

    /** Told on the main thread what the player did. */
    interface Listener {
        fun onMoviePlayerPrepare()
        fun onMoviePlayerReset()
        fun onMoviePlayerStart()
        fun onMoviePlayerPause()
        fun onPlaybackComplete(durationMs: Int)
        fun handleAdError(error: AdError)
    }
}
