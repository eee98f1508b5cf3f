// Stand-in for the bundled ad SDK's layouter and its view-callback interface (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal.layouter

import core.AdError

class b_2 {
    interface b_3 {
        fun a()
        fun b()
        fun c()
        fun d()
        fun e()
        fun f()
        fun a(str: String)
        fun a(adError: AdError)
    }
}
