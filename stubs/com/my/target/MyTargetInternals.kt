// Stand-ins for myTarget SDK internals (com.my.target, not rebuilt), as called under short names.
package com.my.target

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.appset.AppSetIdInfo
import java.util.concurrent.CountDownLatch

/** A loaded item and the load status it comes with. */
interface q_2
class m_2

class l_2 { interface b_2 { fun a(item: q_2?, status: m_2?) } }
class u0_2 { interface a_2 { fun a() } }
class z0_2 { interface a_2 { fun a() } }
class d_2 { interface a_2 { fun a(context: Context?) } }
class f3 { interface b_2 { fun a(item: q_2?, status: m_2?) } }
class o2_2 {
    interface b_2 { fun a(flag: Boolean) }
    companion object { fun a(latch: CountDownLatch?, flag: Boolean) {} }
}
class s4_2 {
    interface b_2 { fun b() }
    fun b() {}
}
class z5_2 {
    class b_2 { interface a_2 { fun a() } }
    companion object { fun g(target: z5_2?) {} }
}
class e0_2 {
    interface d_2 { fun c() }
    class e_2 { interface a_2 { fun a() } }
    fun g() {}
}

class a8_2
class b5_2 { fun a(context: Context?) {} }
class b7 { fun b() {} }
class c3_2 : q_2
class f2_2 { fun a(context: Context?) {} }
class fb { fun d(text: String?) {} }
class g4_2 : q_2
class g5_2
class h3_2 : q_2
class i8_2 { fun a(view: View?, position: Int) {} }
class j3_2
class k_2
class k1_2 { fun a(values: Map<*, *>?) {} }
class k7_2 { fun a(flag: Boolean) {} }
class n6_2 {
    fun a(progress: ProgressBar?) {}
    fun b(value: k_2?) {}
}
class q2 { fun b(request: j3_2?, item: u2_2?, status: m_2?) {} }
class t4_2 { fun a(context: Context?) {} }
class u2_2 : q_2
class v0 { fun a() {} }
class v6_2 : q_2
class y2_2 { fun b(request: g5_2?, item: c3_2?, status: m_2?) {} }
class z_2 { fun a(type: Int, data: a8_2?, text: String?, info: AppSetIdInfo?) {} }
class InstreamResearch { companion object { fun a(target: InstreamResearch?, item: h3_2?, status: m_2?) {} } }
