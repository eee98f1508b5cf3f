// Stand-ins for the bundled ad SDK's partial-cache loader and playback clock (renamed com.elvovia.ad, not rebuilt). The loader reads the cached part of the movie as 100 ms chunks, ten at a time, and reports the metadata on its looper; the clock, ticked by an animator, counts uptime from a start position.
package com.elvovia.ad.internal.movie.partialcache

import android.animation.TimeAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.elvovia.ad.internal.cache.CacheFile
import download.Downloader
import logging.ErrorLogger
import media.Chunk
import media.ChunkSupplier
import request.LoadedAdRequest

interface PartialCacheCallback {
    fun onMetadataLoaded(hasAudio: Boolean)
}

class PartialCacheLoader(
    log: ErrorLogger, @JvmField val cacheFile: CacheFile, request: LoadedAdRequest, downloader: Downloader,
    @JvmField val callback: PartialCacheCallback, @JvmField val looper: Looper,
) {
    @JvmField var handler: Handler? = null
    @JvmField var chunkSupplier = ChunkSupplier()
    private var readMicros = 0L

    /** Reads from the start of the movie into the current supplier, then reports the metadata. */
    fun load() {
        val supplier = chunkSupplier
        readMicros = 0L
        supplier.source = this
        supplier.status = 2
        read(supplier)
        callback.onMetadataLoaded(cacheFile.hasAudio)
    }

    fun requestMore() {
        val supplier = chunkSupplier
        handler?.post { read(supplier) }
    }

    private fun read(supplier: ChunkSupplier) {
        var count = 0
        while (count < 10 && readMicros < cacheFile.cachedMicros && readMicros < cacheFile.durationMicros) {
            val last = readMicros + CHUNK_MICROS >= cacheFile.durationMicros
            synchronized(supplier.videoLock) { supplier.videoChunks.addLast(Chunk(readMicros, last)) }
            if (cacheFile.hasAudio) synchronized(supplier.audioLock) { supplier.audioChunks.addLast(Chunk(readMicros, last)) }
            readMicros += CHUNK_MICROS
            count++
        }
    }

    companion object {
        const val CHUNK_MICROS = 100_000L
    }
}

class PlaybackClock(@JvmField val listener: Listener) : TimeAnimator.TimeListener {
    @JvmField var startPositionMicros = 0L
    @JvmField var offsetMicros = 0L
    @JvmField var positionReset = false
    @JvmField var animator: TimeAnimator? = null
    @JvmField var useAudioClock = false

    private var resetAtMillis = 0L

    /** The first tick after a reset (the one that starting the animator runs) marks the time of the start position; each later one reports the start position plus the uptime since. */
    override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
        val now = SystemClock.uptimeMillis()
        if (positionReset) {
            positionReset = false
            resetAtMillis = now
            return
        }
        offsetMicros = (now - resetAtMillis) * 1000L
        listener.onClockTick(startPositionMicros + offsetMicros)
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    interface Listener {
        fun onClockTick(positionMicros: Long)
    }
}
