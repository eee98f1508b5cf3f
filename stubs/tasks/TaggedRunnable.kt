// Stand-in for the bundled ad SDK's tagged runnable on one value (renamed, not rebuilt): the fullscreen step it stands for (tag 4) is not rebuilt, so it does nothing.
package tasks

class TaggedRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    override fun run() {}
}
