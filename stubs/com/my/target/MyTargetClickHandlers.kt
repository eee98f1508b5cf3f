// Stand-ins for myTarget SDK internals (com.my.target, not rebuilt): click handlers called under short names.
package com.my.target

import android.view.View

class j4_2 { fun a(view: View?) {} }
class y6_2 { fun c(view: View?) {} }
