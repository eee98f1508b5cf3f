// Stand-ins for media3-exoplayer audio internals (androidx.media3): the audio renderer's event dispatcher and AudioSink's track config.
package androidx.media3.exoplayer.audio

import decoder.DecoderStats
import decoder.ReuseEvaluation

interface AudioSink { class AudioTrackConfig }

class AudioRendererEventListener {
    class EventDispatcher {
        companion object {
            /**
             * These do nothing, whereas media3's EventDispatcher passes each event to its
             * listener.
             */
            fun c(dispatcher: EventDispatcher?, stats: DecoderStats?) {}
            fun e(dispatcher: EventDispatcher?, config: AudioSink.AudioTrackConfig?) {}
            fun i(dispatcher: EventDispatcher?, config: AudioSink.AudioTrackConfig?) {}
            fun j(dispatcher: EventDispatcher?, format: androidx.media3.common.Format?, evaluation: ReuseEvaluation?) {}
            fun l(dispatcher: EventDispatcher?, error: Exception?) {}
        }
    }
}
