// Stand-ins for the bundled ad SDK's sound state and its holder (renamed, not rebuilt). Mode 2 is sound on, 3 off.
package sound

class SoundState(@JvmField val initialState: Int, @JvmField val mode: Int, @JvmField val systemState: Int, @JvmField val deviceState: Int) {
    fun isEnabled() = mode == 2
}

class SoundStateHolder(@JvmField var state: SoundState) {
    @JvmField val lock = Any()
    @JvmField val listeners = Listeners()

    class Listeners {
        private val items = ArrayList<com.elvovia.ad.internal.soundstate.SoundStateListener>()

        fun add(listener: com.elvovia.ad.internal.soundstate.SoundStateListener) = synchronized(items) { items.add(listener) }

        fun snapshot() = synchronized(items) { ArrayList(items) }
    }
}
