// Stand-in for the bundled ad SDK's loaded-ad info (renamed, not rebuilt).
package adinfo

class LoadedAdInfo(@JvmField val loadId: String, @JvmField val slotId: String, @JvmField val formatCode: Int, @JvmField val checked: Boolean)
