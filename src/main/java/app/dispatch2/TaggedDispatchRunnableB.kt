/*
 * Defers one of the calls selected by tag 0 to 17, or a fallback for any other tag, on two
 * captured values: run() casts them to the types that tag expects and forwards them. Tags 3, 4 and
 * 5 do their work inline, and the rest hand both values to a static helper, or in the fallback to
 * a method of the first value. A tag that disagrees with the captured value types shows up only as
 * a ClassCastException when run() executes, not at construction.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.view.MotionEvent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.audio.AudioRendererEventListener

import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.b7
import com.inmobi.media.e5_2
import com.inmobi.media.f2_2
import com.inmobi.media.g6_2
import com.inmobi.media.h2_2
import com.ironsource.gh
import com.ironsource.hh
import com.ironsource.jq
import com.ironsource.kh
import com.ironsource.lh
import com.ironsource.ph
import com.ironsource.uf
import com.ironsource.vh
import com.ironsource.xk
import com.ironsource.zl
import com.my.target.k1_2
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener

import adevents.LoadError
import adevents.LoadEvent
import ads.BannerAd
import callbacks.AdCallback
import callbacks.BannerCallback
import decoder.DecoderStats
import store.ValueSource

/**
 * Runs one of several small deferred tasks, chosen by [type], on the two captured values.
 */
class TaggedDispatchRunnableB(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Nullable casts pass null through to the target, while the non-null casts in the inline
     * branches throw if their value is null.
     */
    override fun run() {
        when (type) {
            0 -> AudioRendererEventListener.EventDispatcher.c(first as AudioRendererEventListener.EventDispatcher?, second as DecoderStats?)
            1 -> com.applovin.impl.adview.a_2.e(first as com.applovin.impl.adview.a_2?, second as MotionEvent?)
            2 -> AppLovinAdServiceImpl.c(first as AppLovinAdServiceImpl?, second as n9_2?)
            3 -> {
                val context = first as Context
                val intent = second as Intent
                // Any Context can be used to reach the local broadcast manager here; delivery
                // stays within this process's registered receivers.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            4 -> {
                val callback: AdCallback = first as BannerCallback
                val ad = second as BannerAd
                // Reports a banner load together with a BANNER_DISABLED error, keeping the ad in
                // the event so the callback knows which banner the report concerns.
                callback.onAdLoaded(LoadEvent(ad), LoadError(LoadError.Reason.BANNER_DISABLED))
            }
            5 -> {
                // The value is pulled from the source when the task runs and then pushed to the
                // listener, so the listener sees whatever is current at run time, not at posting
                // time.
                val source = first as ValueSource
                (second as ValueSource.Listener).onValue(source.currentValue())
            }
            6 -> com.google.firebase.inappmessaging.internal.a_2.a(
                first as com.google.firebase.inappmessaging.internal.a_2?,
                second as ExperimentPayload?
            )
            7 -> com.inmobi.ads.controllers.d_2.y(first as com.inmobi.ads.controllers.d_2?, second as AdMetaInfo?)
            8 -> com.inmobi.ads.controllers.e_2.r(first as com.inmobi.ads.controllers.e_2?, second as Map<*, *>?)
            9 -> b7.a(first as b7?, second as Context?)
            10 -> g6_2.b(first as g6_2?, second as String?)
            // The helper lives on h2_2 but its first argument is cast to f2_2.
            11 -> h2_2.a(first as f2_2?, second as e5_2?)
            12 -> gh.k(first as gh?, second as String?)
            13 -> jq.f(first as jq?, second as xk?)
            14 -> kh.h(first as kh?, second as lh?)
            15 -> ph.f(first as ph?, second as LevelPlayAdInfo?)
            // Argument order differs from most branches: the listener comes first and the hh value
            // second.
            16 -> vh.e(first as LevelPlayInitListener?, second as hh?)
            // Tag 17; every other tag reaches the fallback below, which calls a method of the
            // first value with a possibly null map.
            17 -> zl.b(first as zl?, second as uf?)
            else -> (first as k1_2).a(second as Map<*, *>?)
        }
    }
}
