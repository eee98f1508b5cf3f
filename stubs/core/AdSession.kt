// Stand-ins for the bundled ad SDK's session, pipeline and session tasks (renamed, not rebuilt), as ad/actions and app/retry call them.
package core

import adinfo.AdInfo2
import android.os.Handler
import app.retry.WorkerPool
import http.HttpClient
import timing.TimeProvider

/** The queue that a session's tracking requests go through, with the URLs and the client that send them. */
class AdPipeline(@JvmField val workerPool: WorkerPool, @JvmField val environment: UrlBuilder, @JvmField val sender: HttpClient)

class AdSession(@JvmField val pipeline: AdPipeline, @JvmField val trackingTarget: AdInfo2, @JvmField val clock: TimeProvider, @JvmField val handler: Handler)

class AdOptions

/** Whatever a task works for: its inProgress flag is cleared once the task ends. */
class TaskOwner {
    @JvmField val lock = Any()
    @JvmField var inProgress = false
}

class PlaybackStateTask(@JvmField val session: AdSession, @JvmField val positionMs: Int, @JvmField val volume: Double) : Runnable {
    override fun run() {}
}

class PlayingStateTask(@JvmField val session: AdSession, @JvmField val playing: Boolean, @JvmField val positionMs: Int, @JvmField val volume: Double) : Runnable {
    override fun run() {}
}
