// Stand-in for the bundled ad SDK's ad controller (renamed com.elvovia.ad, not rebuilt), with the members that the video ad view reads and those that ad/actions calls under their short names: it keeps the last error it is handed.
package com.elvovia.ad

import ad.actions.AdState
import ad.actions.SdkComponents
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.elvovia.ad.internal.beacon.Beacon
import core.AdError2
import core.AdOptions
import core.AdSession
import lifecycle.ActivityCheck
import player.AdPlaybackController
import player.AdPlayer
import request.AdInfo
import request.AdRequest2
import sound.SoundState
import sound.SoundStateHolder
import java.util.concurrent.atomic.AtomicReference

open class AdController(@JvmField val config: Config) {
    @JvmField var movieReady = false
    @JvmField var timeoutAtMs = 0L
    @JvmField var session: AdSession? = null
    @JvmField val adRequestRef = AtomicReference<AdRequest2?>()
    @JvmField val beaconTracker = BeaconTracker()
    @JvmField var player: widget.AdPlayer? = null
    @JvmField var fullscreenController: FullscreenController? = null
    @JvmField var volume = 1.0
    @JvmField var adView: widget.AdPlaybackController? = null
    @JvmField var error: AdError2? = null

    lateinit var a: Context
    lateinit var components: SdkComponents
    lateinit var adInfo: AdInfo
    lateinit var container: FrameLayout
    lateinit var options: AdOptions
    @JvmField var d: AdPlayer? = null
    @JvmField val g = Handler(Looper.getMainLooper())
    @JvmField var k: AdPlaybackController? = null
    @JvmField val r = SoundStateHolder(SoundState(1, 1, 1, 1))
    @JvmField var w = 1.0
    @JvmField var state: AdState? = null

    constructor(a: Context, components: SdkComponents, adInfo: AdInfo, container: FrameLayout, options: AdOptions) : this(Config("")) {
        this.a = a
        this.components = components
        this.adInfo = adInfo
        this.container = container
        this.options = options
    }

    open fun handleError(positionMs: Int, error: AdError2) {
        this.error = error
    }

    /** The activity that the ad's context is, if it is one. */
    open fun j() = ActivityCheck(a is Activity, a)

    open fun n() = state

    open fun l() = 0

    open fun b(positionMs: Int) {}

    open fun c(positionMs: Int, error: AdError2) = handleError(positionMs, error)

    open fun e(url: String) {}

    open fun i() {}

    open fun q() {}

    open fun s() {}

    class Config(@JvmField val slotId: String)

    class BeaconTracker {
        @JvmField val beacons = ArrayList<Beacon>()
    }
}
