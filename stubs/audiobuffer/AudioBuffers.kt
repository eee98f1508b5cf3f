// Stand-in for the bundled ad SDK's audio chunk buffers (renamed, not rebuilt).
package audiobuffer

import media.Chunk

class AudioBuffers {
    @JvmField val pending = java.util.ArrayDeque<Chunk>()
    @JvmField val consumed = java.util.ArrayDeque<Chunk>()
    @JvmField var endReached = false
    @JvmField var lastTimeMicros = 0L
    @JvmField var hasTrack = false
}
