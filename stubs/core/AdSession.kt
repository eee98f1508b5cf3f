// Stand-in for the bundled ad SDK's ad session (renamed, not rebuilt), with the members that the video ad view uses: its reports send nothing.
package core

import android.os.Handler

class AdSession(@JvmField val handler: Handler) {
    @JvmField var moviePrepared = false
    @JvmField val ad = TrackedAd()

    fun report(event: Int, positionMs: Long, volume: Double) {}

    class TrackedAd {
        @JvmField val tracking = Tracking()
    }

    class Tracking {
        @JvmField var enabled = false
    }
}
