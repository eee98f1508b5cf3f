// Stand-ins for AppLovin SDK internals (com.applovin:applovin-sdk, not rebuilt): the shaded ExoPlayer parts and deferred calls, as called under short names.
package com.applovin.impl

import android.os.Bundle
import java.lang.ref.WeakReference

/** ListenerSet: its Event (a_2) and IterationFinishedEvent (b_2). */
class cc {
    interface a_2 { fun a(listener: Any?) }
    interface b_2 { fun a(listener: Any?, flags: z8_2?) }
}
/** FlagSet. */
class z8_2
/** AnalyticsListener and its EventTime. */
class s0_2 { class a_2 }

/** DefaultAnalyticsCollector. */
class r0_2 {
    companion object {
        @JvmStatic fun f(listener: s0_2?, flags: z8_2?) {}
        @JvmStatic fun h0(eventTime: s0_2.a_2?, reason: Int, listener: s0_2?) {}
        @JvmStatic fun k(eventTime: s0_2.a_2?, data: pd?, listener: s0_2?) {}
        @JvmStatic fun n(collector: r0_2?, player: nh?, listener: s0_2?, flags: z8_2?) {}
        @JvmStatic fun u(eventTime: s0_2.a_2?, error: Exception?, listener: s0_2?) {}
        @JvmStatic fun F(eventTime: s0_2.a_2?, data: mh?, listener: s0_2?) {}
        @JvmStatic fun L(eventTime: s0_2.a_2?, name: String?, start: Long, end: Long, listener: s0_2?) {}
        @JvmStatic fun U(eventTime: s0_2.a_2?, flag: Boolean, listener: s0_2?) {}
    }
}

/** Bundleable; its Creator is [a_2]. */
interface m2_2 { interface a_2 { fun a(bundle: Bundle?): m2_2? } }

class be { companion object { @JvmStatic fun y(value: ql?): Any? = null } }
class hb
class ja { companion object { @JvmStatic fun d(bundle: Bundle?): m2_2? = null } }
class ke
class l5_2
class mh
class nh
class pd
class po { companion object { @JvmStatic fun b(bundle: Bundle?): m2_2? = null } }
class ql
class u_2 { class a_2 { companion object { @JvmStatic fun b(bundle: Bundle?): m2_2? = null } } }
class ur { companion object { @JvmStatic fun b(view: com.applovin.impl.adview.b_2?) {} } }
class vn { companion object { @JvmStatic fun a(target: vn?, sdk: com.applovin.impl.sdk.k_2?, info: hb?, data: yb?) {} } }
class yb
class zb { interface a_2 { fun a(info: hb?, data: yb?) } }
class zk { companion object { @JvmStatic fun d(bundle: Bundle?): m2_2? = null } }

class qb {
    interface b_2 { fun a(value: Any?) }
    class d_2 { companion object { @JvmStatic fun d(listener: b_2?, value: Any?, reference: WeakReference<*>?) {} } }
}

class f4_2 { companion object { fun d(target: f4_2?, activity: android.app.Activity?) {} } }
class n9_2 { companion object { fun g(view: com.applovin.impl.adview.g_2?, task: Runnable?) {} } }
class ob { companion object { fun i(target: ob?, ad: com.applovin.impl.sdk.ad.b_2?) {} } }
class p1_2 { class a_2 { companion object { fun j(target: a_2?, text: String?) {} } } }
class wm { companion object { fun i(target: wm?, error: com.applovin.mediation.MaxError?) {} } }
class xq {
    class a_2 {
        companion object {
            fun b(target: a_2?, value: l5_2?) {}
            fun h(target: a_2?, text: String?) {}
        }
    }
}
class zl { companion object { fun e(target: zl?, value: ke?) {} } }
