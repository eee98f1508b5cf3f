/*
 * Runs under the app's own Application class, since there is no Config override, and checks that
 * TaggedDispatchRunnableA with tag 6 and TaggedDispatchRunnableI with tag 3 each post their intent
 * through LocalBroadcastManager. A receiver on the "perform_action" filter records each intent's
 * "action" extra. Local broadcasts are delivered on the main looper, so the test idles it before
 * asserting.
 */
package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.oblavel.bitbak2024.app.App
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerformActionAppBroadcastTest {
    @Test
    fun tag6OfAAndTag3OfIPostThePerformActionBroadcastFromTheApp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent.getStringExtra("action") }
        }, IntentFilter("perform_action"))
        TaggedDispatchRunnableA(6, app, Intent("perform_action").putExtra("action", "a6")).run()
        TaggedDispatchRunnableI(3, app, Intent("perform_action").putExtra("action", "i3")).run()
        shadowOf(Looper.getMainLooper()).idle()
        // containsAll accepts either delivery order.
        assertTrue(received.containsAll(listOf("a6", "i3")))
    }
}
