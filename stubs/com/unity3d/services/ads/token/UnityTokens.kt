// Stand-ins for Unity Ads token types (com.unity3d.services.ads.token, not rebuilt), as called.
package com.unity3d.services.ads.token

interface INativeTokenGeneratorListener { fun onReady(token: String?) }
class InMemoryTokenStorage { companion object { @JvmStatic fun a(token: String?) {} } }
