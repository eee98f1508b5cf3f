// Stand-in for DefaultTrackSelector's TrackInfo.Factory (renamed, not rebuilt), whose create call is createCandidates.
package selection

import androidx.media3.common.TrackGroup

class TrackChooser {
    class Candidate { interface Factory }
    class Parameters
    companion object {
        /**
         * Gives null; media3's factory returns a list of track infos.
         */
        @JvmStatic fun createCandidates(index: Int, group: TrackGroup?, parameters: Parameters?, language: String?, supports: IntArray?): List<*>? = null
    }
}
