// Stand-ins for ExoPlayer 2's ColorInfo and VideoSize Bundle restores (renamed, not rebuilt).
package video

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * Give null; ExoPlayer 2 rebuilds both.
 */
class ColorDetails { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
class VideoDimensions { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
