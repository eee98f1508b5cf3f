// Stand-ins for media3-common internals (androidx.media3, called here under short names): plain types and Bundle restores.
package androidx.media3.common

import android.os.Bundle

/** Bundleable; its Creator is [a_2]. */
interface d_2 {
    interface a_2 { fun b_6(bundle: Bundle?): d_2? }
}

/** Player and its Listener. */
class o { interface c_2 { fun onRenderedFirstFrame() } }

/** FlagSet: a contains, b get, c size. */
interface g_2 {
    fun a(flag: Int): Boolean
    fun b(index: Int): Int
    fun c(): Int
}

class h_2
class t_2
class x_2 { @JvmField val b = 0 }
open class PlaybackException : Exception()

class a_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null }
    class a_3 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
}
class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class i_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class k_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null }
    /** MediaItem.Builder: g sets the URI, a builds. */
    class b_2 { fun g(uri: String?) = this; fun a() = k_2() }
    class c_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
    class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
    class f_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
    class g_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
    class j_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
}
class l_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class m_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class q_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class r_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
/** Timeline. */
class s_2 {
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
    class c_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
}
class u_2 { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
class w { companion object { @JvmStatic fun a(bundle: Bundle?): d_2? = null } }
