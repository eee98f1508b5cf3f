// Stand-in for media3-exoplayer's video renderer event dispatcher (androidx.media3).
package androidx.media3.exoplayer.video

import decoder.DecoderStats

class VideoRendererEventListener {
    class EventDispatcher {
        companion object {
            /**
             * Both do nothing, whereas media3's EventDispatcher passes each event to its listener.
             */
            fun g(dispatcher: EventDispatcher?, name: String?) {}
            fun j(dispatcher: EventDispatcher?, stats: DecoderStats?) {}
        }
    }
}
