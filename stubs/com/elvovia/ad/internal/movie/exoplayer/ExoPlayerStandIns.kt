// Stand-ins for the bundled ad SDK's ExoPlayer path (renamed com.elvovia.ad, not rebuilt): nothing is played.
package com.elvovia.ad.internal.movie.exoplayer

import android.content.Context
import android.view.TextureView
import androidx.media3.common.MediaItem
import com.elvovia.ad.internal.movie.IdlePlayer
import com.elvovia.ad.internal.movie.Player
import com.elvovia.ad.internal.view.ScreenshotView
import exo.ExoPlayerHandle

class ExoPlayerAdapter { class Factory }

object ExoPlayerFactory {
    @JvmStatic
    fun create(
        context: Context, factory: ExoPlayerAdapter.Factory, textureView: TextureView, view: ScreenshotView,
        mediaItem: MediaItem, options: Any?,
    ) = ExoPlayerHandle()
}

class ExoMoviePlayer(handle: ExoPlayerHandle, listener: Player.Listener) : IdlePlayer()
