// Stand-in for media3-exoplayer's DrmSessionEventListener and its EventDispatcher (androidx.media3).
package androidx.media3.exoplayer.drm

import androidx.media3.exoplayer.source.MediaSource

interface DrmSessionEventListener {
    fun A(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?)

    class EventDispatcher {
        // Fixed at 0 and null here, whereas media3 sets both for each dispatcher.
        val windowIndex = 0
        val mediaPeriodId: MediaSource.MediaPeriodId? = null
        fun c() {}
        fun d() {}
    }
}
