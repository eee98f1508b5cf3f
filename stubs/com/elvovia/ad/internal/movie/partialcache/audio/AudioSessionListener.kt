// Stand-in for the bundled ad SDK's audio-session listener (renamed com.elvovia.ad, not rebuilt): its state d and the player b whose listener c takes errors.
package com.elvovia.ad.internal.movie.partialcache.audio

class e_2(@JvmField val b: Player) {
    @JvmField var d = 0

    class Player(@JvmField val c: Any?)
}
