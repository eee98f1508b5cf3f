// Stand-in for media3-exoplayer's video renderer event dispatcher (androidx.media3), called here as c_2.a_2.
package androidx.media3.exoplayer.video

import decoder.DecoderStats

class c_2 {
    class a_2 {
        companion object {
            fun g(dispatcher: a_2?, name: String?) {}
            fun j(dispatcher: a_2?, stats: DecoderStats?) {}
        }
    }
}
