// Stand-ins for AppLovin SDK ad-view internals (com.applovin:applovin-sdk, not rebuilt), as called under short names.
package com.applovin.impl.adview

import android.view.MotionEvent
import android.webkit.WebView

class a_2 {
    companion object {
        fun e(target: a_2?, event: MotionEvent?) {}
        fun n(target: a_2?, view: WebView?) {}
    }
}
class b_2
class g_2
