// Stand-in for the bundled ad SDK's audio session (renamed, not rebuilt): the track, thread and listener that DispatchTask releases. It plays nothing: a start tells its listener, the partial-cache audio player, on its handler.
package audio

import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread

class AudioPlayer(@JvmField var state: Int, @JvmField var audioTrack: AudioTrack?, @JvmField val listener: Any?) {
    @JvmField var handlerThread: HandlerThread? = null
    @JvmField var handler: Handler? = null
    private val started = Runnable { (listener as com.elvovia.ad.internal.movie.partialcache.audio.AudioPlayer).onSessionStarted() }

    fun start() {
        handler?.post(started)
    }

    fun stop() {
        handler?.removeCallbacks(started)
    }
}
