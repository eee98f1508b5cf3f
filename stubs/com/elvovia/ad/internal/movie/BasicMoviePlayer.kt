// Stand-in for the bundled ad SDK's MediaPlayer-based movie player (renamed com.elvovia.ad, not rebuilt): it plays nothing.
package com.elvovia.ad.internal.movie

import android.view.TextureView
import com.elvovia.ad.internal.cache.CacheFile
import com.elvovia.ad.internal.view.ScreenshotView
import logging.ErrorLogger

open class IdlePlayer : Player {
    override fun reset() {}
    override fun prepare() {}
    override fun start() {}
    override fun pause() {}
    override fun release() {}
    override fun setAudioEnabled(enabled: Boolean) {}
    override fun getCurrentPosition() = 0
}

class BasicMoviePlayer(
    listener: Player.Listener, cacheFile: CacheFile?, view: ScreenshotView, textureView: TextureView, log: ErrorLogger,
) : IdlePlayer()
