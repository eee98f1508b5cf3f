// Stand-in for the bundled ad SDK's movie-player error sink (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.movie

import core.AdError

interface MovieErrorListener {
    fun onError(error: AdError)
}
