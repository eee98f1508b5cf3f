// Stand-ins for the bundled ad SDK's ad context and progress listener (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad.internal

class AdContext(@JvmField val config: Config) {
    class Config(@JvmField val playVisibility: Double, @JvmField val errorEvent: Any?, @JvmField val movieType: Int)
}

interface MovieProgressListener {
    fun onProgress(positionMs: Int, durationMs: Int)
}
