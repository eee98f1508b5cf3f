// Stand-in for an ExoPlayer AnalyticsListener variant and its EventTime (not rebuilt), under the names app/bundle uses.
package analytics

interface PlaybackEventListener {
    fun onPositionDiscontinuity(reason: Int)
    class EventSnapshot
}
