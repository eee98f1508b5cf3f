// Stand-in for an InMobi SDK internal (com.inmobi.media, not rebuilt): a banner's click handler, called under its short name.
package com.inmobi.media

import android.view.View

class u7_2 {
    companion object {
        @JvmStatic fun a(target: u7_2?, view: View?) {}
    }
}
