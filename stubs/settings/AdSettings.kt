// Stand-in for the bundled ad SDK's ad settings (renamed, not rebuilt), with the members that app/retry and ad/actions read.
package settings

import model.AdIds

class AdSettings(@JvmField val token: String, @JvmField val adType: Int, @JvmField val ids: AdIds) {
    @JvmField var clickType = 0
    @JvmField var appUrl: String? = null
}
