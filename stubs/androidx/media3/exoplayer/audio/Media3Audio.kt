// Stand-ins for media3-exoplayer audio internals (androidx.media3): the audio renderer's event dispatcher and AudioSink's track config.
package androidx.media3.exoplayer.audio

import decoder.DecoderStats
import decoder.ReuseEvaluation

interface AudioSink { class a_2 }

class d_2 {
    class a_2 {
        companion object {
            fun c(dispatcher: a_2?, stats: DecoderStats?) {}
            fun e(dispatcher: a_2?, config: AudioSink.a_2?) {}
            fun i(dispatcher: a_2?, config: AudioSink.a_2?) {}
            fun j(dispatcher: a_2?, format: androidx.media3.common.h_2?, evaluation: ReuseEvaluation?) {}
            fun l(dispatcher: a_2?, error: Exception?) {}
        }
    }
}
