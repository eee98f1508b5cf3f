// Stand-ins for Vungle SDK types and internals (com.vungle.ads, not rebuilt), as called under short names.
package com.vungle.ads

class VungleError
class j_2 { companion object { fun a(target: j_2?, error: VungleError?) {} } }
class l_2 { class a { companion object { @JvmStatic fun e(target: l_2?) {} } } }
