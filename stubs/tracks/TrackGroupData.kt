// Stand-in for ExoPlayer 2's TrackGroup Bundle restore (renamed, not rebuilt).
package tracks

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * Gives null; ExoPlayer 2 rebuilds a TrackGroup.
 */
class TrackGroupData { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
