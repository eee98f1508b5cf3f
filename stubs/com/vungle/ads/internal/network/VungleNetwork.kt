// Stand-in for a Vungle SDK network internal (com.vungle.ads.internal.network, not rebuilt), called here as e_2.a.
package com.vungle.ads.internal.network

class e_2 { companion object { fun a(target: e_2?, first: String?, second: String?) {} } }
