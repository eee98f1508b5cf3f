/*
 * Drives a one-worker WorkerPool against the local HTTPS server with a fake clock. Jobs are added
 * to the pool's store under its lock, and a DispatchTask posted to the worker's handler runs them.
 * Idling the worker's looper makes each HTTP call finish inside the test. A failed job stays in
 * the store with a later nextRunTime, and advance() moves both the fake clock and the looper's
 * time so that the retry fires. The tests cover retry timing, doubling backoff, priority order,
 * the error report's query and body, and dropping a task that throws.
 */
package app.retry

import adinfo.LoadedAdInfo
import android.util.Log
import config.ServerConfig
import core.AdError
import core.AdErrorCode
import core.UrlBuilder
import events.ErrorEvent
import events.TrackingEvent
import http.HttpClient
import java.time.Duration
import java.util.concurrent.TimeUnit
import logging.ErrorLogger
import model.AdIds
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import settings.AdSettings
import sound.SoundState
import timing.TimeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryQueueTest {
    private val server = httpsTestServer()
    private val clock = object : TimeProvider() {
        // Volatile because the test thread writes it while the worker's thread reads it.
        @Volatile var time = 1_000_000L
        override fun now() = time
    }
    private val logger = ErrorLogger(0)
    private val pool = WorkerPool(1, clock, logger)
    private val worker = pool.workers[0] as Worker
    private val urls = UrlBuilder(ServerConfig("localhost"), mapOf("v" to "1"))
    private val adInfo = LoadedAdInfo("load-7", "slot-3", 2, true)

    @After
    fun tearDown() {
        // Each test starts a server on port 443, so both the worker thread and the server must be
        // stopped for the next test to bind the port again.
        worker.thread.quit()
        server.shutdown()
    }

    private fun trackingTask() = ResourceCheckTask(TrackingEvent(adInfo, 3, 5L, 1500, 1.0), urls, HttpClient())

    private fun errorTask(formatCode: Int): ErrorReportTask {
        val cause = AdError(AdErrorCode.AUDIO_TRACK_STOP_ERROR, null, null, null)
        val error = AdError(AdErrorCode.CLICK_FAILED, "no activity", null, AdError(AdErrorCode.BAD_APP_ID, null, null, cause))
        val event = ErrorEvent(AdSettings("tok", 2, AdIds(11, 12, 13)), LoadedAdInfo("load-7", "slot-3", formatCode, true),
            SoundState(1, 3, 1, 1), error, 2500L, 4L)
        return ErrorReportTask(event, urls, HttpClient(), logger)
    }

    /** Adds jobs to the store as its callers do, wakes the worker and waits until it is idle. */
    private fun enqueue(vararg tasks: Task) {
        // Jobs are added while holding the store's lock, the same lock the helpers below take when
        // they read the store.
        synchronized(pool.store.lock) { tasks.forEach { pool.store.jobs.add(Job(it, logger)) } }
        worker.handler.post(DispatchTask(worker, 0))
        shadowOf(worker.thread.looper).idle()
    }

    /**
     * Both clocks have to move. The fake clock is what nextRunTime is compared with, and the
     * looper's time releases delayed messages. For example, 60,000 ms takes 1,000,000 to
     * 1,060,000.
     */
    private fun advance(ms: Long) {
        clock.time += ms
        shadowOf(worker.thread.looper).idleFor(Duration.ofMillis(ms))
    }

    private fun answer(vararg codes: Int) = codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }

    /**
     * single() fails the test unless exactly one job is pending.
     */
    private fun pendingJob() = synchronized(pool.store.lock) { pool.store.jobs.single() as Job }

    private fun storeIsEmpty() = synchronized(pool.store.lock) { pool.store.jobs.isEmpty() }

    /**
     * Waits up to 10 seconds for the next request, and the !! fails the test if none arrived.
     */
    private fun request(): RecordedRequest = server.takeRequest(10, TimeUnit.SECONDS)!!

    @Test
    fun aTrackingGetAnswered500IsRetriedAfterAMinuteAndA200EndsIt() {
        answer(500, 200)
        enqueue(trackingTask())
        val first = request()
        assertEquals("GET", first.method)
        assertEquals("/ev", first.requestUrl!!.encodedPath)
        // The first attempt runs at 1,000,000, and after the 500 the retry is due one minute
        // later: 1,000,000 + 60,000 = 1,060,000.
        assertEquals(1_060_000L, pendingJob().nextRunTime)

        // 59,999 ms is one millisecond short of the retry, so only the first request has been
        // made.
        advance(59_999)
        assertEquals(1, server.requestCount)
        advance(1)
        assertEquals(2, server.requestCount)
        assertTrue(storeIsEmpty())
    }

    @Test
    fun aJobThatKeepsFailingBacksOffDoublingAndIsGoneAfterThreeRetries() {
        // Five failures are queued, but only four requests are expected.
        answer(500, 500, 500, 500, 500)
        enqueue(trackingTask())
        assertEquals(1_060_000L, pendingJob().nextRunTime)
        advance(60_000)
        // Each delay doubles. The second attempt at 1,060,000 fails, so the next is at 1,060,000 +
        // 120,000 = 1,180,000. The third fails, giving 1,180,000 + 240,000 = 1,420,000 after three
        // retries.
        assertEquals(1_180_000L, pendingJob().nextRunTime)
        advance(120_000)
        assertEquals(1_420_000L, pendingJob().nextRunTime)
        assertEquals(3, pendingJob().retryCount)
        advance(240_000)
        // The fourth request, at 1,420,000, fails as well. Since three retries have been used, the
        // job is removed instead of rescheduled.
        assertEquals(4, server.requestCount)
        assertTrue(storeIsEmpty())
        // An hour later there is still no fifth request, which shows the dropped job is not run
        // again.
        advance(3_600_000)
        assertEquals(4, server.requestCount)
    }

    @Test
    fun dueJobsRunHigherPriorityFirst() {
        answer(200, 200)
        // The error report is added first, yet the tracking GET is sent first, so the tracking job
        // has the higher priority.
        enqueue(errorTask(2), trackingTask())
        assertEquals("GET", request().method)
        assertEquals("POST", request().method)
    }

    @Test
    fun anErrorReportPostsItsErrorToTheErrorUrlAndA200EndsIt() {
        answer(200)
        enqueue(errorTask(2))
        val post = request()
        val url = post.requestUrl!!
        assertEquals("POST", post.method)
        assertEquals("/err", url.encodedPath)
        // Apart from the builder's fixed v=1, values come from the event. ld and sl come from the
        // ad info, t and at from the settings, and a, av and cr are the three AdIds. pt and it are
        // the 2500 and 4 passed to ErrorEvent.
        val expected = mapOf("v" to "1", "ld" to "load-7", "sl" to "slot-3", "af" to "1", "isnt" to "1", "ss" to "0",
            "c" to "2", "dc" to "2", "cause" to "1,5", "t" to "tok", "at" to "2", "a" to "11", "av" to "12", "cr" to "13",
            "pt" to "2500", "it" to "4", "chk" to "1")
        assertEquals(expected, url.queryParameterNames.associateWith { url.queryParameter(it) })
        // The body holds one "CODE: message" line per error, going from the outer error through
        // each cause in turn.
        assertTrue(post.body.readUtf8().startsWith("CLICK_FAILED: no activity\nBAD_APP_ID: null\nAUDIO_TRACK_STOP_ERROR"))
        assertTrue(storeIsEmpty())
    }

    @Test
    fun aTaskThatThrowsIsDroppedAndReported() {
        ShadowLog.clear()
        // With format code 0 the task is expected to throw. It is then dropped without sending a
        // request, and exactly one ERROR entry is logged under the tag ErrorReporter.
        enqueue(errorTask(0))
        assertTrue(storeIsEmpty())
        assertEquals(0, server.requestCount)
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ErrorReporter").single().type)
    }
}
