/*
 * Defers one of the calls selected by tag 0 to 19, or a fallback for any other tag, on two
 * captured values that run() casts and forwards to a single target. Several tags act inline: one
 * sends an intent through the app's local broadcast manager, and two call show callbacks with
 * preset display errors. The remaining tags pass both values to static helpers or to a method of
 * the first value. As with the other tagged runnables, a tag paired with values of the wrong types
 * fails only when run() executes.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.AudioRendererEventListener

import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.oblavel.bitbak2024.app.App
import com.inmobi.media.a1_2
import com.inmobi.media.b9_2
import com.inmobi.media.c9_2
import com.inmobi.media.g_2
import com.inmobi.media.l9_2
import com.inmobi.media.rb
import com.inmobi.media.tb
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.cf
import com.ironsource.g6_2
import com.ironsource.gh
import com.ironsource.mediationsdk.logger.IronSourceError
import com.my.target.f2_2
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.VungleError
import com.vungle.ads.v_2

import java.io.Serializable

import adevents.DisplayError
import adevents.DisplayEvent
import ads.BannerAd
import ads.InterstitialAd
import callbacks.AdCallback
import callbacks.BannerCallback
import callbacks.InterstitialCallback
import interceptor.InterceptingDatabase
import tasks.TaskQueue

/**
 * Runs one of several small deferred tasks, chosen by [type], on the two captured values.
 */
class TaggedDispatchRunnableI(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Nullable casts let null reach the target, while the non-null casts used inline throw on a
     * null value.
     */
    override fun run() {
        when (type) {
            0 -> AudioRendererEventListener.EventDispatcher.i(first as AudioRendererEventListener.EventDispatcher?, second as AudioSink.AudioTrackConfig?)
            1 -> {
                first as InterceptingDatabase
                second as String
                throw NullPointerException()
            }
            2 -> com.applovin.impl.sdk.m_2.a(
                first as com.applovin.impl.sdk.m_2?,
                second as AppLovinBidTokenCollectionListener?
            )
            3 -> {
                val app = first as App
                val intent = second as Intent
                // Delivery goes only to receivers registered with the app's in-process broadcast
                // manager.
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            }
            4 -> {
                val callback: AdCallback = first as BannerCallback
                val ad = second as BannerAd
                // Calls the banner's show callback with the ad in a display event and a
                // SESSION_NOT_STARTED error.
                callback.onAdShown(DisplayEvent(ad), DisplayError(DisplayError.Reason.SESSION_NOT_STARTED))
            }
            5 -> {
                val callback: AdCallback = first as InterstitialCallback
                val ad = second as InterstitialAd
                // Same shape as tag 4, but for interstitials, and the reason here is NO_CACHED_AD
                // instead.
                callback.onAdShown(DisplayEvent(ad), DisplayError(DisplayError.Reason.NO_CACHED_AD))
            }
            // Hands the exception to the entry's static fail helper, and either value may be null
            // as cast.
            6 -> TaskQueue.Entry.fail(first as TaskQueue.Entry?, second as Exception?)
            // The context is the first argument here and the controller the second.
            7 -> com.inmobi.ads.controllers.a_2.a(first as Context?, second as com.inmobi.ads.controllers.a_2?)
            8 -> com.inmobi.ads.controllers.e_2.l(
                first as com.inmobi.ads.controllers.e_2?,
                second as com.inmobi.ads.banner.a_2?
            )
            9 -> a1_2.b(first as g_2?, second as String?)
            10 -> l9_2.a(first as b9_2?, second as c9_2?)
            11 -> rb.a(first as rb?, second as tb?)
            // Passes the initialization listener and a string to the static helper.
            12 -> InMobiSdk.c(first as SdkInitializationListener?, second as String?)
            13 -> cf.b(first as cf?, second as IronSourceError?)
            14 -> g6_2.b(first as g6_2?, second as IronSourceError?)
            15 -> gh.o(first as gh?, second as LevelPlayAdInfo?)
            // Calls a method on the first value with a possibly null context.
            16 -> (first as f2_2).a(second as Context?)
            17 -> ShowOperationState.a(
                first as ShowOperationState?,
                second as UnityAds.UnityAdsShowCompletionState?
            )
            18 -> com.vungle.ads.j_2.a(first as com.vungle.ads.j_2?, second as VungleError?)
            // Tag 19; every other tag reaches the fallback below, which takes a Serializable as
            // its second value.
            19 -> v_2.b.b(first as v_2?, second as VungleError?)
            else -> com.vungle.ads.internal.persistence.a_2.a(
                first as com.vungle.ads.internal.persistence.a_2?,
                second as Serializable?
            )
        }
    }
}
