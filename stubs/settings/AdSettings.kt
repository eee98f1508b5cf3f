// Stand-in for the bundled ad SDK's ad settings (renamed, not rebuilt), with the members that the movie player, the video ad view, app/retry and ad/actions read.
package settings

import model.AdIds
import slot.SlotSettings

class AdSettings() {
    @JvmField var movie: MovieAsset? = null
    @JvmField var durationMs: Int? = null
    @JvmField var stallLimit: StallLimit? = null
    @JvmField var stallConfig: StallConfig? = null
    @JvmField var screenshotKey: CacheKey? = null
    @JvmField var playerOptions: Any? = null
    @JvmField val slots = HashMap<String, SlotSettings>()
    @JvmField var token = ""
    @JvmField var adType = 0
    lateinit var ids: AdIds
    @JvmField var clickType = 0
    @JvmField var appUrl: String? = null

    constructor(token: String, adType: Int, ids: AdIds) : this() {
        this.token = token
        this.adType = adType
        this.ids = ids
    }

    companion object {
        @JvmStatic
        fun findSlot(settings: AdSettings, slotId: String): SlotSettings? = settings.slots[slotId]
    }
}
