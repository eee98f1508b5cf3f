// Stand-ins for renamed player internals (not rebuilt): playback.PlaybackListener = an ExoPlayer AnalyticsListener variant; PlaybackStateMachine = Five's playback state machine.
package playback

import stats.StatsUpdate

interface PlaybackListener {
    fun onUpdate(update: StatsUpdate?)
    class EventInfo
}

class PlaybackStateMachine {
    fun handle(event: Event?) {}
    class Event
}
