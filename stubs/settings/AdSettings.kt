// Stand-in for the bundled ad SDK's ad settings (renamed, not rebuilt), with the members that the movie player and the video ad view read.
package settings

import slot.SlotSettings

class AdSettings {
    @JvmField var movie: MovieAsset? = null
    @JvmField var durationMs: Int? = null
    @JvmField var stallLimit: StallLimit? = null
    @JvmField var stallConfig: StallConfig? = null
    @JvmField var screenshotKey: CacheKey? = null
    @JvmField var playerOptions: Any? = null
    @JvmField val slots = HashMap<String, SlotSettings>()

    companion object {
        @JvmStatic
        fun findSlot(settings: AdSettings, slotId: String): SlotSettings? = settings.slots[slotId]
    }
}
