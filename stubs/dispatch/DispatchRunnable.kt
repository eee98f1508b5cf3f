// Stand-in for the bundled ad SDK's tagged runnable on two values (renamed, not rebuilt): tag 1 runs the second value, a task on the first.
package dispatch

class DispatchRunnable(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        if (type == 1) (second as Runnable).run()
    }
}
