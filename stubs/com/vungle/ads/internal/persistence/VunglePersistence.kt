// Stand-in for a Vungle SDK persistence internal (com.vungle.ads.internal.persistence, not rebuilt), called here as a_2.a.
package com.vungle.ads.internal.persistence

import java.io.Serializable

class a_2 { companion object { fun a(target: a_2?, value: Serializable?) {} } }
