// Stand-in for the bundled ad SDK's movie-player error sink (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.movie

import core.AdError2

interface k_2 {
    fun c(error: AdError2)
}
