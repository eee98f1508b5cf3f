// Stand-ins for ExoPlayer 2 track-selection Bundle restores (renamed, not rebuilt).
package trackselect

import android.os.Bundle
import com.google.android.exoplayer2.g_2

class TrackSelectionSettings { companion object { @JvmStatic fun restore(bundle: Bundle?): g_2? = null } }
class TrackSelectorConfig {
    class Options { companion object { @JvmStatic fun restore(bundle: Bundle?): g_2? = null } }
    class SelectionChoice { companion object { @JvmStatic fun restore(bundle: Bundle?): g_2? = null } }
}
