// Stand-in for the bundled ad SDK's audio session (renamed, not rebuilt): the track, thread and listener that DispatchTask releases.
package audio

import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread

class AudioPlayer(@JvmField var state: Int, @JvmField var audioTrack: AudioTrack?, @JvmField val listener: Any?) {
    @JvmField var handlerThread: HandlerThread? = null
    @JvmField var handler: Handler? = null
}
