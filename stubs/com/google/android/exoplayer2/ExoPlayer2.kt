// Stand-ins for ExoPlayer 2 internals (com.google.android.exoplayer2, called here under short names): plain types and Bundle restores.
package com.google.android.exoplayer2

import android.os.Bundle

/** Bundleable; its Creator is [a_2]. */
interface g_2 {
    interface a_2 { fun b(bundle: Bundle?): g_2? }
}

/** Player: its EventListener and PositionInfo. */
class d0_2 {
    interface c_2 { fun onSeekProcessed() }
    class d_2
}

open class PlaybackException : Exception()

class E_2 { companion object { @JvmStatic fun b(bundle: Bundle?): g_2? = null } }
class G_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null }
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
    class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
    class h_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
}
class j0_2 { companion object { @JvmStatic fun b(bundle: Bundle?): g_2? = null } }
class m0_2 { companion object { @JvmStatic fun b(bundle: Bundle?): g_2? = null } }
class n0_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null }
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
    class d_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
}
class o0_2 { companion object { @JvmStatic fun a(bundle: Bundle?): g_2? = null } }
