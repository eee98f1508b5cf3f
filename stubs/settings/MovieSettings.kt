// Stand-ins for the bundled ad SDK's movie settings (renamed, not rebuilt).
package settings

class MovieAsset(@JvmField val url: String)

class StallLimit(@JvmField val seconds: Int)

class StallConfig(@JvmField val timeoutMillis: Long?)

class CacheKey(@JvmField val key: String)
