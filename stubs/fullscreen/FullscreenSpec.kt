// Stand-in for the bundled ad SDK's fullscreen layout settings (renamed, not rebuilt).
package fullscreen

class FullscreenSpec(@JvmField val endCard: EndCard) {
    class EndCard(@JvmField val layout: Layout)

    class Layout(@JvmField val orientation: Int)
}
