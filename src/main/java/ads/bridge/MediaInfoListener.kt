/*
 * Routes MediaPlayer info events by type. Type 0 casts target to VideoErrorHandler, and any other
 * type hands the event to j9_2.b.
 */
package ads.bridge

import android.media.MediaPlayer
import com.inmobi.media.j9_2

/**
 * target must match type, or the cast in onInfo throws ClassCastException.
 */
class MediaInfoListener(val target: Any, val type: Int) : MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (type) {
            0 -> {
                // Video or audio stopped playing because of an I/O error
                if ((what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING ||
                        what == MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING) &&
                    extra == MediaPlayer.MEDIA_ERROR_IO
                ) {
                    (target as VideoErrorHandler).handleError()
                }
                // Reports every event as handled for type 0, even when no error was raised.
                true
            }
            else -> j9_2.b(target as j9_2, player, what, extra)
        }
    }
}
