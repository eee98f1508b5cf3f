// Stand-in for the bundled ad SDK's audio-session listener (renamed com.elvovia.ad, not rebuilt): its state and the player whose error listener takes errors.
package com.elvovia.ad.internal.movie.partialcache.audio

class AudioSessionListener(@JvmField val player: Player) {
    @JvmField var state = 0

    class Player(@JvmField val errorListener: Any?)
}
