/*
 * Packs a deferred call into a Runnable: the creator stores an integer tag and two untyped values,
 * and run() later casts those values to the types that tag expects and forwards them to a single
 * target. Instances keep no other state and share none, so one can be posted to a handler or
 * executor and run whenever that thread gets to it. The tag and the value types must agree when
 * the object is built; a mismatch surfaces only as a ClassCastException inside run(). Tags 0 to 17
 * are matched explicitly, and any other value, negative ones included, takes the final branch.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.widget.ProgressBar

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.applovin.impl.l5_2
import com.applovin.impl.wm
import com.applovin.impl.xq
import com.applovin.mediation.MaxError
import com.oblavel.bitbak2024.app.App
import com.inmobi.media.ib
import com.inmobi.media.w0_2
import com.ironsource.jq
import com.ironsource.kh
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.ph
import com.ironsource.th
import com.ironsource.xk
import com.ironsource.zl
import com.my.target.n6_2
import com.my.tracker.obfuscated.p_2

import adevents.LoadError
import adevents.LoadEvent
import ads.BannerAd
import ads.RewardedAd
import callbacks.AdCallback
import callbacks.BannerCallback
import callbacks.RewardedCallback
import interceptor.InterceptingDatabase

/**
 * Runs one of several small deferred tasks, chosen by [type], on the two captured values.
 */
class TaggedDispatchRunnableA(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Casts ending in ? let a null value reach the callee unchanged, while casts to non-null types
     * throw at once if the captured value is null.
     */
    override fun run() {
        when (type) {
            0 -> AudioRendererEventListener.EventDispatcher.l(first as AudioRendererEventListener.EventDispatcher?, second as Exception?)
            1 -> {
                // The window index and media period id are read from the dispatcher when the task
                // runs, not when it was created, and then handed to the DRM listener.
                val pending = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener).A(pending.windowIndex, pending.mediaPeriodId)
            }
            2 -> VideoRendererEventListener.EventDispatcher.g(first as VideoRendererEventListener.EventDispatcher?, second as String?)
            3 -> {
                first as InterceptingDatabase
                second as String
                throw NullPointerException()
            }
            4 -> wm.i(first as wm?, second as MaxError?)
            5 -> xq.a_2.b(first as xq.a_2?, second as l5_2?)
            6 -> {
                val app = first as App
                val intent = second as Intent
                // Sends through the in-process broadcast manager bound to the app object, so only
                // receivers registered with that manager in this process see the intent.
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            }
            7 -> {
                // Calls the load callback with the ad wrapped in a load event together with a
                // SESSION_NOT_STARTED load error, so the callback gets both the ad and the reason
                // in one call.
                val callback: AdCallback = first as RewardedCallback
                val ad = second as RewardedAd
                callback.onAdLoaded(LoadEvent(ad), LoadError(LoadError.Reason.SESSION_NOT_STARTED))
            }
            8 -> {
                // Same shape as tag 7, but for banner callbacks and banner ads, with the same
                // error reason.
                val callback: AdCallback = first as BannerCallback
                val ad = second as BannerAd
                callback.onAdLoaded(LoadEvent(ad), LoadError(LoadError.Reason.SESSION_NOT_STARTED))
            }
            9 -> ib.a(first as ib?, second as String?)
            10 -> w0_2.c.a(first as Context?, second as w0_2.c?)
            11 -> jq.e(first as jq?, second as xk?)
            12 -> kh.i(first as AdInfo?, second as kh?)
            13 -> ph.k(first as ph?, second as String?)
            14 -> th.s(first as AdInfo?, second as th?)
            15 -> zl.c(first as zl?, second as IronSourceError?)
            // Unlike most tags, this one calls a method on the first value itself rather than a
            // static helper that takes both values.
            16 -> (first as n6_2).a(second as ProgressBar?)
            // Tag 17; every tag not matched above, including negative ones, reaches the fallback
            // branch below.
            17 -> com.my.tracker.obfuscated.b_2.a(first as com.my.tracker.obfuscated.b_2?, second as Intent?)
            else -> p_2.f(first as p_2?, second as p_2.c_2?)
        }
    }
}
