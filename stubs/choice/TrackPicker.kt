// Stand-in for DefaultTrackSelector's track-info factory (renamed, not rebuilt), whose create call is createOptions.
package choice

import tracks.GroupInfo

class TrackPicker {
    class Option { interface Factory }
    class Settings
    companion object {
        @JvmStatic fun createOptions(settings: Settings?, support: IntArray?, index: Int, group: GroupInfo?, supports: IntArray?): List<*>? = null
    }
}
