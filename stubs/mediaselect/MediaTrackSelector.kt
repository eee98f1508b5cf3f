// Stand-ins for media3 track-selection Bundle restores (renamed, not rebuilt).
package mediaselect

import android.os.Bundle
import androidx.media3.common.Bundleable

class MediaTrackSelector {
    /**
     * Both give null here; media3 restores the object from the bundle.
     */
    class Choice { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
    class Config { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
}
