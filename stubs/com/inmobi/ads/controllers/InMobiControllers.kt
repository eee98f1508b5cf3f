// Stand-ins for InMobi SDK ad-controller internals (com.inmobi.ads.controllers, not rebuilt), as called under short names.
package com.inmobi.ads.controllers

import android.content.Context
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.ib

class a_2 {
    companion object {
        fun a(context: Context?, target: a_2?) {}
        fun b(target: a_2?, value: ib?) {}
    }
}
class b_2 { companion object { fun b(target: b_2?, info: AdMetaInfo?) {} } }
class d_2 { companion object { fun y(target: d_2?, info: AdMetaInfo?) {} } }
class e_2 {
    companion object {
        fun l(target: e_2?, banner: com.inmobi.ads.banner.a_2?) {}
        fun m(target: e_2?, info: AdMetaInfo?) {}
        fun r(target: e_2?, extras: Map<*, *>?) {}
    }
}
