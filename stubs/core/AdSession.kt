// Stand-ins for the bundled ad SDK's session, pipeline and session tasks (renamed, not rebuilt), as ad/actions, app/retry and the video ad view call them: its reports send nothing.
package core

import adinfo.LoadedAdInfo
import android.os.Handler
import app.retry.WorkerPool
import http.HttpClient
import timing.TimeProvider

/** The queue that a session's tracking requests go through, with the URLs and the client that send them. */
class AdPipeline(@JvmField val workerPool: WorkerPool, @JvmField val urlBuilder: UrlBuilder, @JvmField val httpClient: HttpClient)

class AdSession(@JvmField val handler: Handler) {
    lateinit var pipeline: AdPipeline
    lateinit var trackingTarget: LoadedAdInfo
    lateinit var clock: TimeProvider
    @JvmField var moviePrepared = false
    @JvmField val ad = TrackedAd()

    constructor(pipeline: AdPipeline, trackingTarget: LoadedAdInfo, clock: TimeProvider, handler: Handler) : this(handler) {
        this.pipeline = pipeline
        this.trackingTarget = trackingTarget
        this.clock = clock
    }

    fun report(event: Int, positionMs: Long, volume: Double) {}

    class TrackedAd {
        @JvmField val tracking = Tracking()
    }

    class Tracking {
        @JvmField var enabled = false
    }
}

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
