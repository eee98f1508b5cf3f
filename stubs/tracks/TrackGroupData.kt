// Stand-in for ExoPlayer 2's TrackGroup Bundle restore (renamed, not rebuilt).
package tracks

import android.os.Bundle
import com.google.android.exoplayer2.g_2

class TrackGroupData { companion object { @JvmStatic fun restore(bundle: Bundle?): g_2? = null } }
