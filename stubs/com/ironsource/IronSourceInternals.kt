// Stand-ins for IronSource / LevelPlay SDK internals (com.ironsource, not rebuilt), as called under short names.
package com.ironsource

import android.content.Context
import android.view.View
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener

interface y { fun a(value: w?): v_2 }
interface o5_2 { fun a_6(flag: Boolean): m5 }
class x7_2 { interface d_2 { fun a(data: rb?) } }

class v_2
class w
class rb
class m5 { companion object { fun i(target: m5?, value: w?): v_2 = v_2() } }
class ej { companion object { fun i(target: ej?, value: w?): v_2 = v_2() } }
class w4_2 { companion object { fun b(target: w4_2?, flag: Boolean): m5 = m5() } }
class un {
    class a_2
    companion object { fun b(target: a_2?, message: String?) {} }
}

class cf { companion object { fun b(target: cf?, error: IronSourceError?) {} } }
class dj { companion object { @JvmStatic fun P(target: dj?) {} } }
class en
class g6_2 { companion object { fun b(target: g6_2?, error: IronSourceError?) {} } }
class gh {
    companion object {
        fun k(target: gh?, text: String?) {}
        fun o(target: gh?, info: LevelPlayAdInfo?) {}
    }
}
class hh
class jn
class jq {
    companion object {
        fun e(target: jq?, value: xk?) {}
        fun f(target: jq?, value: xk?) {}
    }
}
class kh {
    companion object {
        fun h(target: kh?, value: lh?) {}
        fun i(info: AdInfo?, target: kh?) {}
        fun l(info: AdInfo?, target: kh?) {}
    }
}
class kn
class lh
class ph {
    companion object {
        fun f(target: ph?, info: LevelPlayAdInfo?) {}
        fun i(target: ph?, value: rh?) {}
        fun k(target: ph?, text: String?) {}
    }
}
class pn {
    class a { companion object { fun c(value: en?, other: jn?) {} } }
    companion object { fun e(context: Context?, value: kn?, other: jn?) {} }
}
class q5_2 { companion object { @JvmStatic fun e(target: q5_2?) {} } }
class rh
class sp {
    class b { companion object { @JvmStatic fun b(target: b?) {} } }
    companion object { fun b(target: sp?, text: String?) {} }
}
class th { companion object { fun s(info: AdInfo?, target: th?) {} } }
class uf
class vh { companion object { fun e(listener: LevelPlayInitListener?, value: hh?) {} } }
class x5_2 { class a { companion object { fun b(view: View?, target: x5_2?) {} } } }
class xk
class zl {
    companion object {
        fun b(target: zl?, value: uf?) {}
        fun c(target: zl?, error: IronSourceError?) {}
    }
}
