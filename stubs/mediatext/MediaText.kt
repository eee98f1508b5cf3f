// Stand-ins for media3's Cue and CueGroup Bundle restores (renamed, not rebuilt).
package mediatext

import android.os.Bundle
import androidx.media3.common.Bundleable

/**
 * Both give null; media3 restores the cue or cue group.
 */
class MediaCue { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
class MediaCueGroup { companion object { @JvmStatic fun restore(bundle: Bundle?): Bundleable? = null } }
