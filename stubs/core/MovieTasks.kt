// Stand-ins for the bundled ad SDK's completion actions, event logger and movie session tasks (renamed, not rebuilt): the tasks and the logger send nothing.
package core

object CompletionActions {
    @JvmStatic
    fun resolve(code: Int) = code
}

class EventLogger {
    fun log(event: Any?) {}
}

class ViewThroughTask(@JvmField val session: AdSession, @JvmField val positionMs: Long, @JvmField val volume: Double) : Runnable {
    override fun run() {}
}

class CompletionTask(@JvmField val session: AdSession, @JvmField val replayed: Boolean, @JvmField val positionMs: Long, @JvmField val volume: Double) : Runnable {
    override fun run() {}
}
