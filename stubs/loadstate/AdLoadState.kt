// Stand-in for Five ad SDK's ad load state (renamed, not rebuilt): the fields its load-completion task reads.
package loadstate

import assets.AssetState

interface AdLoadState {
    val creative: Creative
    val context: Any?
    val reportInfo: Any?
    val enabled: Boolean
    val loadedAt: Long

    interface Creative { val assets: List<Asset>? }
    interface Asset {
        val id: Any?
        val state: AssetState
    }
}
