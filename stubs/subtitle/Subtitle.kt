// Stand-ins for ExoPlayer 2's Cue and CueGroup Bundle restores (renamed, not rebuilt).
package subtitle

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * Gives null; ExoPlayer 2 rebuilds a Cue.
 */
class SubtitleCue { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
class SubtitleCueGroup { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
