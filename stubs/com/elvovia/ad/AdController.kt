// Stand-in for the bundled ad SDK's ad controller (renamed com.elvovia.ad, not rebuilt), with the members that the video ad view reads: it keeps the last error it is handed.
package com.elvovia.ad

import com.elvovia.ad.internal.beacon.Beacon
import core.AdError2
import core.AdSession
import request.AdRequest2
import java.util.concurrent.atomic.AtomicReference
import widget.AdPlaybackController
import widget.AdPlayer

open class AdController(@JvmField val config: Config) {
    @JvmField var movieReady = false
    @JvmField var timeoutAtMs = 0L
    @JvmField var session: AdSession? = null
    @JvmField val adRequestRef = AtomicReference<AdRequest2?>()
    @JvmField val beaconTracker = BeaconTracker()
    @JvmField var player: AdPlayer? = null
    @JvmField var fullscreenController: FullscreenController? = null
    @JvmField var volume = 1.0
    @JvmField var adView: AdPlaybackController? = null
    @JvmField var error: AdError2? = null

    open fun handleError(positionMs: Int, error: AdError2) {
        this.error = error
    }

    class Config(@JvmField val slotId: String)

    class BeaconTracker {
        @JvmField val beacons = ArrayList<Beacon>()
    }
}
