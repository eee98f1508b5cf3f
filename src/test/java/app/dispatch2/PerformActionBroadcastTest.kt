/*
 * Checks that TaggedDispatchRunnableB posts its intent as a local broadcast for tag 3 and posts
 * nothing for an unhandled tag. Each test registers a receiver with listen() before running the
 * task. It then idles the main looper so that any queued broadcast is delivered before received is
 * checked.
 */
package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PerformActionBroadcastTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Filled by the receiver from listen(), one "action" extra for each delivered broadcast, in
     * delivery order.
     */
    private val received = mutableListOf<String?>()

    private fun listen() = LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) { received += intent.getStringExtra("action") }
    }, IntentFilter("perform_action"))

    @Test
    fun tag3OfBPostsThePerformActionBroadcastWithItsActionExtra() {
        listen()
        TaggedDispatchRunnableB(3, context, Intent("perform_action").putExtra("action", "open-app-loaded")).run()
        // LocalBroadcastManager delivers on the main looper, after run() returns.
        assertEquals(emptyList<String?>(), received)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("open-app-loaded"), received)
    }

    @Test
    fun anUnlistedTagFallsToTheLastBranchAndSendsNothing() {
        listen()
        val task = TaggedDispatchRunnableB(99, context, Intent("perform_action").putExtra("action", "admob-init"))
        // For tag 99, run() is expected to throw ClassCastException. The idle that follows shows
        // that no broadcast was queued before the throw.
        assertThrows(ClassCastException::class.java) { task.run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String?>(), received)
    }
}
