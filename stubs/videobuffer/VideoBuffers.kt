// Stand-in for the bundled ad SDK's video chunk buffers (renamed, not rebuilt).
package videobuffer

import media.Chunk

class VideoBuffers {
    @JvmField val pending = java.util.ArrayDeque<Chunk>()
    @JvmField val consumed = java.util.ArrayDeque<Chunk>()
    @JvmField var endReached = false
    @JvmField var lastTimeMicros = 0L
    @JvmField var presentedTimeMicros = 0L
    @JvmField var decodedTimeMicros = 0L
}
