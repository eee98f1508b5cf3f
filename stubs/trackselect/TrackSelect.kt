// Stand-ins for ExoPlayer 2 track-selection Bundle restores (renamed, not rebuilt).
package trackselect

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * Give null; ExoPlayer 2 rebuilds these objects.
 */
class TrackSelectionSettings { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
class TrackSelectorConfig {
    class Options { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
    class SelectionChoice { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
}
