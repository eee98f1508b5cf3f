/*
 * Runs the ad click, foreground, sizing and sound-state tasks under Robolectric against a real
 * activity. A test Controller records errors and background calls instead of acting on them. Each
 * call to click builds fresh settings, a session over the worker pool and one AdClickTask, runs
 * the task and drains the main looper so its effects can be seen. Queued work stays in pool.store,
 * where queuedClick takes it out to check it.
 */
package ad.actions

import adinfo.LoadedAdInfo
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.retry.Job
import app.retry.ResourceCheckTask
import app.retry.WorkerPool
import com.elvovia.ad.AdController
import config.ServerConfig
import core.AdError
import core.AdOptions
import core.AdPipeline
import core.AdSession
import core.UrlBuilder
import http.HttpClient
import java.time.Duration
import logging.ErrorLogger
import model.AdIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import media.AdSize
import player.AdPlayer
import player.ClickDialogFragment
import request.AdInfo
import request.AdRequest
import settings.AdSettings
import sound.SoundState
import timing.TimeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdActionsTest {
    /**
     * A started activity, so tasks can start intents and show dialog fragments on it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/lp"))
    // No workers, so queued jobs stay in the store to be looked at.
    private val pool = WorkerPool(0, TimeProvider(), ErrorLogger(0))

    private class Controller(context: Context) :
        AdController(context, AdSdk.getInstance().components, AdInfo("req", "app", 1), FrameLayout(context), AdOptions()) {
        val errors = mutableListOf<AdError>()
        var backgroundCalls = 0
        // Every click path must finish with this list empty; click asserts that it is.
        override fun handleError(positionMs: Int, error: AdError) { errors += error }
        override fun onBackground() { backgroundCalls++ }
    }

    private fun click(clickType: Int, appUrl: String? = null): Controller {
        val controller = Controller(activity)
        val settings = AdSettings("tok", 1, AdIds(1, 2, 3)).apply { this.clickType = clickType; this.appUrl = appUrl }
        val session = AdSession(AdPipeline(pool, UrlBuilder(ServerConfig("localhost"), emptyMap()), HttpClient()),
            LoadedAdInfo("load", "slot", 1, false), TimeProvider(), Handler(Looper.getMainLooper()))
        AdClickTask(controller, session, AdRequest(settings), 0, 1.0, redirect, "Open the advertiser's page?").run()
        // Drains posted main-looper work before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AdError>(), controller.errors)
        return controller
    }

    /**
     * Removing the job lets a later isEmpty check prove that exactly one was queued.
     */
    private fun queuedClick() = ((pool.store.jobs.removeAt(0) as Job).task as ResourceCheckTask).resource

    @Test
    fun clickTypeOneOpensTheIntentAndTwoAsksInADialog() {
        click(1)
        // Type 1 starts the redirect intent directly.
        assertEquals(redirect, shadowOf(activity).nextStartedActivity)

        click(2)
        // Type 2 shows the dialog under this tag with the given message and starts no activity.
        val dialog = activity.fragmentManager.findFragmentByTag("c4.k") as ClickDialogFragment
        assertEquals("Open the advertiser's page?", dialog.arguments.getString(ClickDialogFragment.ARG_MESSAGE))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun clickTypeThreeQueuesAClickTrackingJobOnly() {
        click(3)
        assertTrue(queuedClick().clicked)
        assertTrue(pool.store.jobs.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun clickTypeFourQueuesTrackingThenOpensTheAppUrlOrFallsBackToTheIntent() {
        click(4, "intent://item/42#Intent;scheme=shop;package=com.example.shop;end")
        assertTrue(queuedClick().clicked)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("shop://item/42"), opened.data)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))

        // An intent URI that fails to parse still queues tracking, then falls back to the
        // redirect.
        click(4, "intent:#Intent;X.broken=1;end")
        assertTrue(queuedClick().clicked)
        assertEquals(redirect, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theForegroundCheckCallsTheBackgroundHandlerOnceTheProcessLeavesTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Controller(app)
        // At first the process is not reported as leaving the foreground, so the first run calls
        // nothing.
        ForegroundChecker(controller).run()
        assertEquals(0, controller.backgroundCalls)

        val background = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(background))
        // The checker must look again within 200 ms to see the cached importance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, controller.backgroundCalls)
        // Ten more seconds add no call, because leaving the foreground is reported once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, controller.backgroundCalls)
    }

    @Test
    fun theContainerSizesTheSlotToTheCreativeOnceLoaded() {
        val slot = AdContainer(activity, "app", 7, AdOptions())
        slot.adController.adPlayer = AdPlayer(AdPlayer.Creative(AdSize(640, 360)))
        // Before LOADED the height is 0; after it, a width of 320 at 640x360 gives 320*360/640 =
        // 180.
        assertEquals(0, slot.scaleToAspect(320))
        slot.adController.state = AdState.LOADED
        assertEquals(180, slot.scaleToAspect(320))

        // A square box is bound by its width: 1000*360/640 = 562.5, truncated to 562.
        slot.layoutForAspect(1000, 1000)
        assertEquals(listOf(1000, 562), slot.container.layoutParams.let { listOf(it.width, it.height) })
        // A wide, short box is bound by its height: 100*640/360 = 177.7, truncated to 177.
        slot.layoutForAspect(1000, 100)
        assertEquals(listOf(177, 100), slot.container.layoutParams.let { listOf(it.width, it.height) })
    }

    @Test
    fun theSoundStateUpdaterSetsTheModeAndNotifiesItsListeners() {
        val controller = Controller(activity)
        val seen = mutableListOf<SoundState>()
        controller.soundStateHolder.listeners.add(object : com.elvovia.ad.internal.soundstate.SoundStateListener {
            override fun onSoundStateChanged(state: SoundState) { seen += state }
        })
        // The three kept fields, 4, 5 and 6, come through unchanged into the first notice.
        controller.soundStateHolder.state = SoundState(4, 1, 5, 6)
        SoundStateUpdater(controller, false).run()
        SoundStateUpdater(controller, true).run()
        // Updating with false sets mode 3 and updating with true sets mode 2, and each notifies
        // the listener once.
        assertEquals(listOf(3, 2), seen.map { it.mode })
        assertEquals(listOf(4, 5, 6), seen[0].let { listOf(it.initialState, it.systemState, it.deviceState) })
        // The last notice carries the holder's current state.
        assertEquals(seen[1], controller.soundStateHolder.state)
    }
}
