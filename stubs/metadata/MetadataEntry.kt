// Stand-in for ExoPlayer 2's metadata Bundle restore (renamed, not rebuilt).
package metadata

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable

/**
 * Gives null; ExoPlayer's fromBundle restores the object.
 */
class MetadataEntry { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
