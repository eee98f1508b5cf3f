// Stand-ins for the bundled ad SDK's movie cache (renamed com.elvovia.ad, not rebuilt): a cached movie is its length, whether it has sound, and how much of it is cached so far.
package com.elvovia.ad.internal.cache

import android.content.Context
import android.view.View
import settings.CacheKey

class CacheFile(@JvmField val durationMicros: Long, @JvmField val hasAudio: Boolean, @JvmField var cachedMicros: Long)

class CachedAsset(context: Context) : View(context)

class PartialCacheReader {
    fun load(context: Context, key: CacheKey) = CachedAsset(context)
}
