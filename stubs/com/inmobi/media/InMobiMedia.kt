// Stand-ins for InMobi SDK internals (com.inmobi.media, not rebuilt), as called under short names.
package com.inmobi.media

import android.content.Context
import com.google.android.gms.appset.AppSetIdInfo

class a1_2 { companion object { fun b(target: g_2?, text: String?) {} } }
class ae { companion object { @JvmStatic fun a(target: ae?) {} } }
class b2_2
class b7 { companion object { fun a(target: b7?, context: Context?) {} } }
class b9_2
class c9_2
class d6_2 { companion object { @JvmStatic fun b(target: d6_2?) {} } }
class e5_2
class f2_2
class g_2
class g6_2 {
    companion object {
        fun b(target: g6_2?, text: String?) {}
        fun c(target: g6_2?, first: String?, second: String?) {}
    }
}
class ge { companion object { @JvmStatic fun a(target: ge?) {} } }
class h2_2 { companion object { fun a(target: f2_2?, value: e5_2?) {} } }
class ib {
    companion object {
        @JvmStatic fun a(target: ib?) {}
        fun a(target: ib?, text: String?) {}
    }
}
class l9_2 { companion object { fun a(target: b9_2?, value: c9_2?) {} } }
class n6_2 { companion object { fun a(target: n6_2?, value: b2_2?) {} } }
class rb { companion object { fun a(target: rb?, value: tb?) {} } }
class s7_2 { companion object { @JvmStatic fun a(target: s7_2?) {} } }
class tb
class v0 { companion object { @JvmStatic fun a(info: AppSetIdInfo?) {} } }
class w0_2 { class c { companion object { fun a(context: Context?, target: c?) {} } } }
