// Stand-in for a Five ad SDK internal (renamed com.elvovia.ad, not rebuilt): an ad whose `k.s()` a layouter's click calls.
package com.elvovia.ad

class q_2 {
    val k = a_3()

    class a_3 {
        fun s() {}
    }
}
