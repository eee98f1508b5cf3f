// Stand-ins for the bundled ad SDK's request, config and slot info (renamed, not rebuilt).
package request

import settings.AdSettings

class AdRequest(@JvmField val settings: AdSettings)

class AdConfig(@JvmField val holder: Holder) {
    class Holder(@JvmField val value: String)
}

class AdInfo(@JvmField val requestId: String, @JvmField val appId: String, @JvmField val slotId: Int)
