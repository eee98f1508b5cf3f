// Stand-in for the bundled ad SDK's creative ids (renamed, not rebuilt).
package model

class AdIds(@JvmField val advertiserId: Long, @JvmField val adVersion: Long, @JvmField val creativeId: Long)
