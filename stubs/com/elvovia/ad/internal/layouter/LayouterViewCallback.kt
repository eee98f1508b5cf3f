// Stand-in for the bundled ad SDK's layouter view-callback interface (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.layouter

import core.AdError

interface LayouterViewCallback {
    fun a()
    fun b()
    fun pause()
    fun d()
    fun playInFullscreen()
    fun resume()
    fun a(url: String)
    fun onError(adError: AdError)
}
