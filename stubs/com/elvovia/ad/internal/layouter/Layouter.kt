// Stand-ins for the bundled ad SDK's layouter (renamed com.elvovia.ad, not rebuilt): its views and root view, and the movie's length.
package com.elvovia.ad.internal.layouter

import android.view.View
import fullscreen.FullscreenSpec

class Layouter(@JvmField val rootView: View, @JvmField val movieInfo: MovieInfo) {
    @JvmField val views = HashMap<Any, View>()

    fun updateProgress(positionMs: Int, width: Int, height: Int) {}
}

class MovieInfo(val durationMs: Int)

class LayoutConfig {
    class Fixed(@JvmField val layout: FullscreenSpec.Layout)
}
