// Stand-in for a myTarget SDK internal (com.my.target, not rebuilt): a banner's click handler, called under its short name.
package com.my.target

import android.view.View

class m7_2 {
    companion object {
        @JvmStatic fun a(target: s7_2?, view: View?) {}
    }
}
