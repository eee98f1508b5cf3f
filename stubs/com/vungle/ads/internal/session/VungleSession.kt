// Stand-in for a Vungle SDK session internal (com.vungle.ads.internal.session, not rebuilt), called here as b_2.b.
package com.vungle.ads.internal.session

class b_2 { companion object { fun b(target: b_2?, text: String?) {} } }
