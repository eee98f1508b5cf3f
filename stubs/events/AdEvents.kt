// Stand-ins for the bundled ad SDK's tracking and error events (renamed, not rebuilt), as app/retry and ad/actions build and read them.
package events

import adinfo.LoadedAdInfo
import core.AdError
import settings.AdSettings
import sound.SoundState

class TrackingEvent(@JvmField val target: LoadedAdInfo, @JvmField val type: Int, @JvmField val time: Long, @JvmField val positionMs: Int, @JvmField val volume: Double) {
    @JvmField var clicked = false
}

class ErrorEvent(
    @JvmField val settings: AdSettings?,
    @JvmField val adInfo: LoadedAdInfo,
    @JvmField val soundState: SoundState,
    @JvmField val error: AdError,
    @JvmField val playbackTime: Long,
    @JvmField val loadIndex: Long?,
)
