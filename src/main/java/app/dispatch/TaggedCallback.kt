/*
 * Adapts one target object to many callback interfaces. Each override casts target to the single
 * type that method needs and forwards the call to it. An instance built with a target of another
 * type throws ClassCastException only when that method is invoked.
 */
package app.dispatch

import android.util.Log
import android.view.View

import com.applovin.impl.ql
import com.ironsource.m5
import com.ironsource.rb
import com.ironsource.x7_2
import com.my.target.ads.BaseInterstitialAd
import com.my.target.g4_2
import com.my.target.i8_2
import com.my.target.nativeads.NativeAd
import com.my.target.o2_2
import com.my.target.s7_2
import com.my.target.v6_2
import com.my.target.z5_2

import java.util.concurrent.CountDownLatch

import sessions.SessionEvent
import sessions.SessionEvents

// One callback object shared by several sources; `type` selects the branch where bodies differ
class TaggedCallback(
    val target: Any,
    val type: Int
) :
    media.ListenerList.Event,
    mapping.MappingCallback,
    sync.SyncGuard.CriticalSection,
    operations.Operation.Callback,
    handlers.Dispatcher.Callback,
    io.reactivex.functions.Action,
    streams.EventSubscriber,
    transport.PayloadTransformer,
    com.ironsource.y,
    x7_2.d_2,
    com.my.target.l_2.b_2,
    s7_2,
    o2_2.b_2,
    z5_2.b_2.a_2 {
    override fun a(value: com.ironsource.w?): com.ironsource.v_2 {
        return m5.i(target as m5, value)
    }

    override fun a() {
        z5_2.g(target as z5_2)
    }

    /**
     * The incoming event is ignored; any event starts the LoadTask held as target.
     */
    override fun onEvent(event: streams.Event?) {
        loaders.LoadTask.start(target as loaders.LoadTask)
    }

    override fun a(data: rb?) {
        com.ironsource.sdk.controller.v_2.b(target as com.ironsource.sdk.controller.v_2, data)
    }

    /**
     * type 10 routes to BaseInterstitialAd.handleResult with result cast to g4_2. Every other
     * value, 0 included, goes to NativeAd.a with result cast to v6_2.
     */
    override fun a(result: com.my.target.q_2?, status: com.my.target.m_2?) {
        when (type) {
            10 -> (target as BaseInterstitialAd).handleResult(result as g4_2?, status)

            else -> NativeAd.a(target as NativeAd, result as v6_2?, status)
        }
    }

    /**
     * Here target must be a CountDownLatch; the latch and flag are passed to o2_2.a.
     */
    override fun a(flag: Boolean) {
        o2_2.a(target as CountDownLatch, flag)
    }

    /**
     * type 1 hands the input to the static P of b_2. Any other type treats input as a
     * SessionEvent, encodes it to text, logs it under EventGDTLogger and returns it as bytes.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            1 -> com.applovin.impl.sdk.ad.b_2.P(target as com.applovin.impl.sdk.ad.b_2, input as ql?)

            else -> {
                val event = input as SessionEvent?
                val logEvent = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $logEvent")
                // The byte form is UTF-8; a receiver must decode with the
                // same charset.
                logEvent.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Returns whatever Store.query yields, unchanged.
     */
    override fun execute(): Any? {
        return (target as persistence.Store).query()
    }

    override fun invoke(listener: Any?) {
        // The listeners get no call here; only their type is checked
        when (type) {
            // A null or wrongly typed listener throws here, because both target types are non-null.
            0 -> listener as MediaListener

            else -> listener as observers.Observer
        }
    }

    override fun onBannerClick(view: View?, position: Int) {
        (target as i8_2).a(view, position)
    }

    override fun run() {
        com.google.firebase.inappmessaging.internal.t_2.c(target as com.google.firebase.inappmessaging.internal.t_2)
    }
}
