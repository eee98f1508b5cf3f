// Stand-in for a Five ad SDK internal (renamed com.elvovia.ad, not rebuilt): a layouter holding its ad in `o`.
package com.elvovia.ad.internal.layouter

class a_2 {
    var o: Any? = null
}
