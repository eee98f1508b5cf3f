// Stand-ins for the bundled ad SDK's player notices (renamed com.elvovia.ad, not rebuilt): each tells the player's listener one thing, on the main thread.
package com.elvovia.ad.internal.movie

import core.AdError

class NotifyError(private val player: MoviePlayer, private val error: AdError) : Runnable {
    override fun run() = player.listener.handleAdError(error)
}

class NotifyFirstFrame(private val player: MoviePlayer) : Runnable {
    override fun run() = player.listener.onMoviePlayerPrepare()
}

class NotifyStarted(private val player: MoviePlayer) : Runnable {
    override fun run() = player.listener.onMoviePlayerStart()
}

class NotifyPaused(private val player: MoviePlayer) : Runnable {
    override fun run() = player.listener.onMoviePlayerPause()
}
