// Stand-ins for ExoPlayer 2 internals (com.google.android.exoplayer2, called here under short names): plain types and Bundle restores.
package com.google.android.exoplayer2

import android.os.Bundle

interface Bundleable {
    interface Creator { fun b(bundle: Bundle?): Bundleable? }
}

class Player {
    interface EventListener { fun onSeekProcessed() }
    class PositionInfo
}

open class PlaybackException : Exception()

/**
 * Each restore in this stub ignores the bundle and always gives null, while ExoPlayer's own
 * Bundleable creators rebuild the object from the bundle's fields.
 */
class E_2 { companion object { @JvmStatic fun b(bundle: Bundle?): Bundleable? = null } }
class G_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null }
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class h_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
}
class j0_2 { companion object { @JvmStatic fun b(bundle: Bundle?): Bundleable? = null } }
class m0_2 { companion object { @JvmStatic fun b(bundle: Bundle?): Bundleable? = null } }
class n0_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null }
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class d_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
}
class o0_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
