// Stand-ins for the bundled ad SDK's partial-cache media types (renamed, not rebuilt): chunks, the loader's chunk queues and tasks, and the playback state shared by the movie player's parts.
package media

import audiobuffer.AudioBuffers
import com.elvovia.ad.internal.movie.partialcache.PartialCacheLoader
import com.elvovia.ad.internal.movie.partialcache.video.VideoRenderer
import videobuffer.VideoBuffers

class Chunk(@JvmField val timeMicros: Long, @JvmField val last: Boolean)

/** Status 2 while the loader supplies chunks. */
class ChunkSupplier {
    @JvmField var status = 0
    @JvmField val audioLock = Any()
    @JvmField val videoLock = Any()
    @JvmField val audioChunks = java.util.ArrayDeque<Chunk>()
    @JvmField val videoChunks = java.util.ArrayDeque<Chunk>()
    @JvmField var source: PartialCacheLoader? = null
}

class LoaderRunnable(private val loader: PartialCacheLoader, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}

class LoaderPrepareTask(private val loader: PartialCacheLoader) : Runnable {
    override fun run() = loader.load()
}

/** Stops the supplier and the handler that the loader has when the task is made. */
class LoaderReleaseTask(loader: PartialCacheLoader) : Runnable {
    private val supplier = loader.chunkSupplier
    private val handler = loader.handler

    override fun run() {
        supplier.status = 0
        handler?.removeCallbacksAndMessages(null)
    }
}

class PlaybackState(@JvmField val audioBuffers: AudioBuffers, @JvmField val videoBuffers: VideoBuffers) {
    @JvmField var positionMicros = 0L
    @JvmField var videoRenderer: VideoRenderer? = null
    @JvmField var audioSession: audio.AudioPlayer? = null
    @JvmField val timeConverter = TimeConverter()
    @JvmField var audioEnabled = false
}

/** Sound plays in step with the video here, so a video time is its audio time. */
class TimeConverter {
    fun convert(videoMicros: Long) = videoMicros
}
