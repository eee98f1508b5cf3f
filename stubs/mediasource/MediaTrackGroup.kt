// Stand-in for media3's TrackGroup Bundle restore (renamed, not rebuilt).
package mediasource

import android.os.Bundle
import androidx.media3.common.Bundleable

/**
 * Gives null; media3's TrackGroup.fromBundle restores the group.
 */
class MediaTrackGroup { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
