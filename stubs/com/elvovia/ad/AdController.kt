// Stand-in for the bundled ad SDK's ad controller (renamed com.elvovia.ad, not rebuilt), with the members that ad/actions calls under their short names.
package com.elvovia.ad

import ad.actions.AdState
import ad.actions.SdkComponents
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import core.AdError2
import core.AdOptions
import core.AdSession
import lifecycle.ActivityCheck
import player.AdPlaybackController
import player.AdPlayer
import request.AdInfo
import sound.SoundState
import sound.SoundStateHolder

open class AdController(
    @JvmField val a: Context,
    @JvmField val components: SdkComponents,
    @JvmField val adInfo: AdInfo,
    @JvmField val container: FrameLayout,
    @JvmField val options: AdOptions,
) {
    @JvmField var d: AdPlayer? = null
    @JvmField val g = Handler(Looper.getMainLooper())
    @JvmField var k: AdPlaybackController? = null
    @JvmField val r = SoundStateHolder(SoundState(1, 1, 1, 1))
    @JvmField var t: AdSession? = null
    @JvmField var w = 1.0
    @JvmField var state: AdState? = null

    /** The activity that the ad's context is, if it is one. */
    open fun j() = ActivityCheck(a is Activity, a)

    open fun n() = state

    open fun l() = 0

    open fun b(positionMs: Int) {}

    open fun c(positionMs: Int, error: AdError2) {}

    open fun e(url: String) {}

    open fun i() {}

    open fun q() {}

    open fun s() {}
}
