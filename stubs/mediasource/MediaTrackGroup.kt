// Stand-in for media3's TrackGroup Bundle restore (renamed, not rebuilt).
package mediasource

import android.os.Bundle
import androidx.media3.common.d_2

class MediaTrackGroup { companion object { @JvmStatic fun restore(bundle: Bundle?): d_2? = null } }
