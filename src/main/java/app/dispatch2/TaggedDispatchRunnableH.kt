/*
 * Defers one of the calls selected by tag 0 to 26, or a fallback for any other tag, on two
 * captured values that run() casts and forwards. Most tags hand off to a helper or to a method of
 * the first value, while tag 11 reports an interstitial display error inline. Tag 12 does the most
 * work: it builds a load report from a loader and its load state, queues it under a lock, wakes
 * every subscriber, reports each already loaded asset, and finally notifies the load listener if
 * one is still held. Its order matters because the report is queued before any listener callback
 * runs.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.android.installreferrer.api.ReferrerDetails
import com.applovin.impl.adview.g_2
import com.applovin.impl.f4_2
import com.applovin.impl.ke
import com.applovin.impl.n9_2
import com.applovin.impl.ob
import com.applovin.impl.p1_2
import com.applovin.impl.xq
import com.applovin.impl.zl
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.elvovia.ad.FiveAdLoadListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.b2_2
import com.inmobi.media.ib
import com.inmobi.media.n6_2
import com.ironsource.en
import com.ironsource.jn
import com.ironsource.kh
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ph
import com.ironsource.pn
import com.ironsource.rh
import com.ironsource.sp
import com.ironsource.x5_2
import com.my.target.b5_2
import com.my.tracker.obfuscated.p_2
import com.my.tracker.obfuscated.w

import adevents.DisplayError
import adevents.DisplayEvent
import ads.InterstitialAd
import assets.AssetState
import callbacks.AdCallback
import callbacks.InterstitialCallback
import decoder.DecoderStats
import loader.AdLoader
import loadstate.AdLoadState
import playback.PlaybackStateMachine
import reporting.QueuedEvent
import reporting.ReportEvent
import reporting.SubscriberTask
import reports.LoadReport

/**
 * Runs one of several small deferred tasks, chosen by [type], on the two captured values.
 */
class TaggedDispatchRunnableH(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> AudioRendererEventListener.EventDispatcher.e(first as AudioRendererEventListener.EventDispatcher?, second as AudioSink.AudioTrackConfig?)
            1 -> VideoRendererEventListener.EventDispatcher.j(first as VideoRendererEventListener.EventDispatcher?, second as DecoderStats?)
            2 -> com.applovin.impl.adview.a_2.n(first as com.applovin.impl.adview.a_2?, second as WebView?)
            3 -> f4_2.d(first as f4_2?, second as Activity?)
            4 -> n9_2.g(first as g_2?, second as Runnable?)
            5 -> ob.i(first as ob?, second as com.applovin.impl.sdk.ad.b_2?)
            6 -> p1_2.a_2.j(first as p1_2.a_2?, second as String?)
            7 -> com.applovin.impl.sdk.k_2.l(
                first as com.applovin.impl.sdk.k_2?,
                second as AppLovinSdkInitializationConfiguration?
            )
            8 -> com.applovin.impl.sdk.l_2.b(
                first as com.applovin.impl.sdk.l_2?,
                second as AppLovinBidTokenCollectionListener?
            )
            9 -> xq.a_2.h(first as xq.a_2?, second as String?)
            10 -> zl.e(first as zl?, second as ke?)
            11 -> {
                // Calls the show callback with the interstitial wrapped in a display event and a
                // SESSION_NOT_STARTED display error.
                val callback: AdCallback = first as InterstitialCallback
                val ad = second as InterstitialAd
                val event = DisplayEvent(ad)
                val reason = DisplayError.Reason.SESSION_NOT_STARTED
                callback.onAdShown(event, DisplayError(reason))
            }
            12 -> {
                // The loader supplies the services, the clock and the listener holder, and the
                // load state supplies the creative and the report fields.
                val loader = first as AdLoader
                val state = second as AdLoadState
                val services = loader.services
                // The clock is read once and that value goes into the report.
                val now = loader.timeSource.now()
                val creative = state.creative
                val context = state.context
                val reportInfo = state.reportInfo
                val enabled = state.enabled
                // Only loadedAt is read while holding the state's monitor; the other state fields
                // above are read without it.
                val loadedAt = synchronized(state) { state.loadedAt }
                // The constant 5 and the two zero values are fixed for every report built here,
                // and the rest comes from the state and the clock.
                val report = LoadReport(creative, context, 5, now, reportInfo, enabled, 0L, loadedAt, 0.0)
                val dispatcher = services.eventDispatcher
                val settings = services.settings
                val sender = services.sender
                // The event bundles the report with the settings and sender taken from the
                // loader's services.
                val event = ReportEvent(report, settings, sender)
                val queue = dispatcher.queue
                val executor = queue.executor
                // The queued item carries the event together with the queue's executor.
                val queued = QueuedEvent(event, executor)
                // Adding while holding the queue lock serializes this insertion with any other
                // code that holds the same lock.
                synchronized(queue.lock) {
                    queue.items.add(queued)
                }
                // Wake every subscriber so it drains the queue on its own handler
                for (subscriber in dispatcher.subscribers) {
                    subscriber.handler.post(SubscriberTask(subscriber, 0))
                }
                // Assets may be null, and then none are reported; otherwise only assets in LOADED
                // state are passed by id, so three assets with one LOADED give exactly one
                // onAssetLoaded call.
                val assets = state.creative.assets
                if (assets != null) {
                    for (asset in assets) {
                        if (asset.state == AssetState.LOADED) {
                            loader.services.onAssetLoaded(asset.id)
                        }
                    }
                }
                // get() may yield null, and in that case no load callback is made, although the
                // report has already been queued.
                val holder = loader.listenerHolder
                val listener: FiveAdLoadListener? = holder.listenerRef.get()
                listener?.onFiveAdLoad(holder.ad)
            }
            // The state machine handles the event itself, and a null event is passed through as
            // is.
            13 -> (first as PlaybackStateMachine).handle(second as PlaybackStateMachine.Event?)
            14 -> com.inmobi.ads.controllers.a_2.b(first as com.inmobi.ads.controllers.a_2?, second as ib?)
            15 -> com.inmobi.ads.controllers.b_2.b(first as com.inmobi.ads.controllers.b_2?, second as AdMetaInfo?)
            16 -> com.inmobi.ads.controllers.e_2.m(first as com.inmobi.ads.controllers.e_2?, second as AdMetaInfo?)
            17 -> n6_2.a(first as n6_2?, second as b2_2?)
            18 -> kh.l(first as AdInfo?, second as kh?)
            19 -> ph.i(first as ph?, second as rh?)
            20 -> pn.a.c(first as en?, second as jn?)
            21 -> sp.b(first as sp?, second as String?)
            // The view is the first argument here and the x5_2 value the second.
            22 -> x5_2.a.b(first as View?, second as x5_2?)
            23 -> (first as b5_2).a(second as Context?)
            24 -> com.my.tracker.obfuscated.a_2.a(first as com.my.tracker.obfuscated.a_2?, second as Activity?)
            25 -> p_2.v(first as p_2?, second as List<*>?)
            // Tag 26; every other tag, negative ones included, reaches the fallback below.
            26 -> w.a(first as w?, second as ReferrerDetails?)
            else -> com.vungle.ads.internal.session.b_2.b(
                first as com.vungle.ads.internal.session.b_2?,
                second as String?
            )
        }
    }
}
