// Stand-in for the bundled ad SDK's loaded-ad request (renamed, not rebuilt): settings, the movie caches, the cache reader and which player plays the movie.
package request

import com.elvovia.ad.internal.cache.CacheFile
import com.elvovia.ad.internal.cache.PartialCacheReader
import settings.AdSettings
import settings.MovieAsset

class LoadedAdRequest(
    @JvmField val settings: AdSettings, @JvmField val cacheStates: CacheStates,
    @JvmField val cacheReader: PartialCacheReader, @JvmField val playerType: PlayerType,
)

class CacheStates {
    @JvmField val states = HashMap<MovieAsset?, CacheFile>()
}

enum class PlayerType { UNKNOWN, BASIC, PARTIAL_CACHE, EXO_PLAYER, MEDIA_PLAYER_CACHE, MEDIA_PLAYER_IN_MEMORY }
