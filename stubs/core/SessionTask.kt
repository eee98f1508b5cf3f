// Stand-in for a bundled ad SDK session task (renamed, not rebuilt): posted with the session and a tag.
package core

class SessionTask(@JvmField val session: AdSession, @JvmField val tag: Int) : Runnable {
    override fun run() {}
}
