// Stand-in for the bundled ad SDK's ad controller (renamed com.elvovia.ad, not rebuilt), with the members that the video ad view reads and those that ad/actions calls: it keeps the last error it is handed.
package com.elvovia.ad

import ad.actions.AdState
import ad.actions.SdkComponents
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.elvovia.ad.internal.beacon.Beacon
import core.AdError
import core.AdOptions
import core.AdSession
import lifecycle.ActivityCheck
import player.AdPlaybackController
import player.AdPlayer
import request.AdInfo
import request.LoadedAdRequest
import sound.SoundState
import sound.SoundStateHolder
import java.util.concurrent.atomic.AtomicReference

open class AdController(@JvmField val config: Config) {
    @JvmField var movieReady = false
    @JvmField var timeoutAtMs = 0L
    @JvmField var session: AdSession? = null
    @JvmField val adRequestRef = AtomicReference<LoadedAdRequest?>()
    @JvmField val beaconTracker = BeaconTracker()
    @JvmField var player: widget.AdPlayer? = null
    @JvmField var fullscreenController: FullscreenController? = null
    @JvmField var volume = 1.0
    @JvmField var adView: widget.AdPlaybackController? = null
    @JvmField var error: AdError? = null

    lateinit var context: Context
    lateinit var components: SdkComponents
    lateinit var adInfo: AdInfo
    lateinit var container: FrameLayout
    lateinit var options: AdOptions
    @JvmField var adPlayer: AdPlayer? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var playbackController: AdPlaybackController? = null
    @JvmField val soundStateHolder = SoundStateHolder(SoundState(1, 1, 1, 1))
    @JvmField var state: AdState? = null

    constructor(context: Context, components: SdkComponents, adInfo: AdInfo, container: FrameLayout, options: AdOptions) : this(Config("")) {
        this.context = context
        this.components = components
        this.adInfo = adInfo
        this.container = container
        this.options = options
    }

    open fun handleError(positionMs: Int, error: AdError) {
        this.error = error
    }

    /** The activity that the ad's context is, if it is one. */
    open fun checkActivity() = ActivityCheck(context is Activity, context)

    open fun getPositionMs() = 0

    open fun b(positionMs: Int) {}

    open fun e(url: String) {}

    open fun onBackground() {}

    open fun q() {}

    open fun s() {}

    class Config(@JvmField val slotId: String)

    class BeaconTracker {
        @JvmField val beacons = ArrayList<Beacon>()
    }
}
