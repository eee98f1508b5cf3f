// Stand-in for media3-exoplayer's DrmSessionEventListener and its EventDispatcher (androidx.media3), called here as f_2 / f_2.a_2.
package androidx.media3.exoplayer.drm

import androidx.media3.exoplayer.source.o

interface f_2 {
    fun A(windowIndex: Int, mediaPeriodId: o.b_2?)

    class a_2 {
        val a = 0
        val b: o.b_2? = null
        fun c() {}
        fun d() {}
    }
}
