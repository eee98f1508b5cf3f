// Stand-in for a bundled ad SDK session task under an AppLovin name (not rebuilt): posted with the session and a tag.
package com.applovin.impl.sdk

import core.AdSession

class B_2(@JvmField val session: AdSession, @JvmField val tag: Int) : Runnable {
    override fun run() {}
}
