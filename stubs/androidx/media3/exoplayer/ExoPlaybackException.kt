// Stand-in for media3-exoplayer's ExoPlaybackException (androidx.media3), whose Bundle restore is called here as a.
package androidx.media3.exoplayer

import android.os.Bundle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Bundleable

/**
 * Has no error type, unlike media3's, which records whether a source, renderer, unexpected or
 * remote error caused it.
 */
class ExoPlaybackException : PlaybackException() {
    companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null }
}
