// Stand-in for the bundled ad SDK's output-surface holder (renamed com.elvovia.ad, not rebuilt): it hands a surface of the texture view's texture, or of one of its own while the view has none, to its listener on the listener's handler.
package com.elvovia.ad.internal.movie

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import logging.ErrorLogger

class TextureHolder(@JvmField val textureView: TextureView, @JvmField val log: ErrorLogger) {
    @JvmField val lock = Any()
    @JvmField var notified = false
    @JvmField var listener: Listener? = null
    @JvmField var listenerHandler: Handler? = null

    fun requestSurface() {
        val texture = textureView.surfaceTexture ?: SurfaceTexture(false)
        synchronized(lock) {
            val listener = listener ?: return
            notified = true
            listenerHandler?.post { listener.onSurfaceAvailable(Surface(texture)) }
        }
    }

    interface Listener {
        fun onSurfaceAvailable(surface: Surface)
        fun onSurfaceDestroyed()
    }
}
