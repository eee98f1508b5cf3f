// Stand-in for the bundled ad SDK's tracking beacon (renamed com.elvovia.ad, not rebuilt): a trigger, whether it has fired, the play time counted so far, and the listener told when it fires.
package com.elvovia.ad.internal.beacon

import logging.ErrorLogger
import tracking.BeaconTrigger

class Beacon(@JvmField val trigger: BeaconTrigger, @JvmField val listener: Listener, @JvmField val creative: Creative, @JvmField val logger: ErrorLogger) {
    @JvmField var fired = false
    @JvmField var hasLastPosition = false
    @JvmField var lastPositionMs = 0L
    @JvmField var playedMs = 0L

    interface Listener {
        fun onFire(positionMs: Long, trigger: BeaconTrigger)
    }

    class Creative(val ccid: String)
}
