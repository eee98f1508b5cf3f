// Stand-ins for media3 track-selection Bundle restores (renamed, not rebuilt).
package mediaselect

import android.os.Bundle
import androidx.media3.common.d_2

class MediaTrackSelector {
    class Choice { companion object { @JvmStatic fun restore(bundle: Bundle?): d_2? = null } }
    class Config { companion object { @JvmStatic fun restore(bundle: Bundle?): d_2? = null } }
}
