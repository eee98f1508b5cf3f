// Stand-ins for media3-common internals (androidx.media3, called here under short names): plain types and Bundle restores.
package androidx.media3.common

import android.os.Bundle

interface Bundleable {
    interface Creator { fun b_6(bundle: Bundle?): Bundleable? }
}

/**
 * onRenderedFirstFrame must be implemented here, unlike media3, where every Player.Listener method
 * is a default that does nothing.
 */
class Player { interface Listener { fun onRenderedFirstFrame() } }

interface FlagSet {
    fun contains(flag: Int): Boolean
    fun get(index: Int): Int
    fun size(): Int
}

class Format
class TrackGroup
class VideoSize { @JvmField val b = 0 }
open class PlaybackException : Exception()

class a_2 {
    companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null }
    class a_3 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
}
class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class i_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class MediaItem {
    companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null }
    /**
     * setUri drops the URI and build gives an empty item, whereas media3's built item carries the
     * URI.
     */
    class Builder { fun setUri(uri: String?) = this; fun build() = MediaItem() }
    class c_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class e_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class f_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class g_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class j_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
}
class l_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class m_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class q_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class r_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class Timeline {
    class b_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
    class c_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
}
class u_2 { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
class w { companion object { @JvmStatic fun a(bundle: Bundle?): Bundleable? = null } }
