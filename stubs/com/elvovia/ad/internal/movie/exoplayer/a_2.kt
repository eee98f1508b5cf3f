// Stand-in for a Five ad SDK movie-player internal (renamed com.elvovia.ad, not rebuilt): a_2 and the state b that f() replaces.
package com.elvovia.ad.internal.movie.exoplayer

class a_2 {
    @JvmField var b = State()

    class State { fun f() = State() }
}
