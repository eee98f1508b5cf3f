// Stand-in for the bundled ad SDK's beacon trigger (renamed, not rebuilt).
package tracking

class BeaconTrigger(@JvmField val type: Int, @JvmField val thresholdMs: Long, @JvmField val mode: Int)
