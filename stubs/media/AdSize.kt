// Stand-in for the bundled ad SDK's creative size (renamed, not rebuilt).
package media

class AdSize(@JvmField val width: Int, @JvmField val height: Int)
