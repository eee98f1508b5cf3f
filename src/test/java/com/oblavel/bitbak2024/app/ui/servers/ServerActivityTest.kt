/*
 * Tests the server-list screen against a local API server that serves an operators list built from
 * plain JSON. operator and twoOperators build one tab per operator, each with one country whose
 * servers carry a name and a ping. rows digs into the ViewPager2's current page to read each row's
 * label and signal icon. Other tests check that a pick made from the home screen flows back to it,
 * that the auto button sends an event, the dialog shown when the list fails to parse, and the
 * error toasts.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import com.google.android.material.tabs.TabLayout
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import event.EventBus
import event.ServerSelectedEvent
import java.nio.file.Files
import java.time.Duration
import manager.ServerStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.ConfigManager
import testing.launch
import testing.onWifi
import testing.serveApi

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServerActivityTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    private var server: ApiServer? = null
    /**
     * One lazily written SVG file, shared by every operator built in a test, so flags load from
     * disk.
     */
    private val flag by lazy {
        Files.createTempFile("flag", ".svg").toFile().apply {
            writeText("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"30\" height=\"20\"><rect width=\"30\" height=\"20\" fill=\"#c00\"/></svg>")
        }
    }

    @Before
    fun device() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Puts the device on Wi-Fi, so network checks pass unless a test removes the network.
        onWifi(app)
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Serves data/api with the operator list given (plain text that the server encrypts). */
    private fun serve(operators: String) {
        server = serveApi(app, "operators.data.json" to operators)
    }

    private fun operator(name: String, country: String, vararg servers: Pair<String, String>) =
        """{"operator": "$name", "countries": [{"name": "$country", "flagUrl": "${Uri.fromFile(flag)}", "briefName": "XX", "servers": [""" +
            servers.joinToString(",") { (server, ping) ->
                """{"name": "$server", "ping": "$ping", "id": 1, "count": 0, "ip": "127.0.0.1", "address": "vless://id@127.0.0.1:1#$server"}"""
            } + "]}]}"

    /**
     * Pings 120, 650, 95 and 910, 400 are expected to show bad, average, bad and excellent, bad
     * signal icons.
     */
    private val twoOperators = "[" + operator("Alpha", "Germany", "de-1" to "120", "de-2" to "650", "de-3" to "95") + "," +
        operator("Beta", "France", "fr-1" to "910", "fr-2" to "400") + "]"

    /**
     * Builds the activity, with an optional launch intent, and polls up to 300 times, about 15 s
     * of looper time, until the condition holds. It returns the controller even if the condition
     * was never met.
     */
    private fun start(intent: Intent? = null, until: (ServerActivity) -> Boolean): ActivityController<ServerActivity> {
        val controller = Robolectric.buildActivity(ServerActivity::class.java, intent).setup()
        for (i in 0 until 300) {
            if (until(controller.get())) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return controller
    }

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 200) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun ServerActivity.tabs() = findViewById<TabLayout>(2131362783)

    /** The server rows of the pager's current page. */
    private fun ServerActivity.rows(): List<View> {
        val pager = findViewById<ViewPager2>(2131362635)
        // ViewPager2's first child is its internal RecyclerView. If the current page's holder is
        // not laid out yet, there are no rows to report.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyList()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Only rows currently attached to the list are returned, in their on-screen order.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.label() = findViewById<TextView>(R.id.card_label).text.toString()
    /**
     * createdFromResId gives the drawable resource the icon was set from, which can be compared
     * with R.drawable ids.
     */
    private fun View.signal() = shadowOf(findViewById<ImageView>(R.id.card_last_icon).drawable).createdFromResId

    @Test
    fun twoOperatorsGiveTitledTabsWithTheirRows() {
        serve(twoOperators)
        val activity = start { it.tabs().tabCount == 2 }.get()
        val tabs = activity.tabs()
        assertEquals(listOf("Alpha", "Beta"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        var rows = activity.rows()
        assertEquals(listOf("Germany - de-1", "Germany - de-2", "Germany - de-3"), rows.map { it.label() })
        assertEquals(listOf(R.drawable.bad_signal, R.drawable.average_signal, R.drawable.bad_signal), rows.map { it.signal() })
        // Flags load asynchronously, so the test waits until every row has one.
        idle { rows.all { it.findViewById<ImageView>(R.id.card_first_icon).drawable != null } }
        assertTrue(rows.all { it.findViewById<ImageView>(R.id.card_first_icon).drawable != null })

        // Selecting the second tab swaps the page, and the wait holds until its first row shows
        // the French server.
        tabs.getTabAt(1)!!.select()
        idle { activity.rows().firstOrNull()?.label() == "France - fr-1" }
        rows = activity.rows()
        assertEquals(listOf("France - fr-1", "France - fr-2"), rows.map { it.label() })
        assertEquals(listOf(R.drawable.excellent_signal, R.drawable.bad_signal), rows.map { it.signal() })
    }

    @Test
    fun homeOpensTheListAndTakesThePickedServerAsTheListCloses() {
        serve(twoOperators)
        ConfigManager.importBatchConfig("vless://id@127.0.0.1:2?type=tcp#first", "", true)
        val homeController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = homeController.get()
        // Tapping the row only records the ServerActivity start. The recorded intent is then used
        // to build the list screen for real.
        home.mainBinding.includedRow.root.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ServerActivity::class.java.name, opened.component?.className)
        val activity = start(opened) { it.tabs().tabCount == 2 }.get()
        // A two-digit signal still gives its row the click that picks it.
        activity.rows()[2].performClick()
        idle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Row 2 is de-3. Its address becomes the selected config, and home shows its country and
        // server name.
        assertEquals("vless://id@127.0.0.1:1#de-3", ServerStorage.selectedServer()!!.getString("config"))
        assertEquals("Germany", home.mainBinding.textMedium1.text.toString())
        assertEquals("de-3", home.mainBinding.textRegular1.text.toString())
        homeController.destroy()
    }

    @Test
    fun autoButtonLeavesTheChoiceToHomeAndClosesTheList() {
        serve(twoOperators)
        val selected = mutableListOf<ServerSelectedEvent>()
        // Events are collected only between subscribing and disposing, so exactly the auto click's
        // event is counted.
        val subscription = EventBus.listen(ServerSelectedEvent::class.java).subscribe { selected += it }
        val activity = start { it.tabs().tabCount == 2 }.get()
        activity.findViewById<View>(2131362003).performClick()
        subscription.dispose()
        // A single event with a null server leaves the choice to home.
        assertNull(selected.single().server)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listThatFailsToParseShowsTheUpdateDialog() {
        // Text that is not a server list makes parsing fail, which should bring up the update
        // dialog.
        server = launch(app, serveApi(app, "operators.data.json" to "not a server list"))
        val activity = start { ShadowDialog.getLatestDialog()?.isShowing == true }.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's button opens a view intent for the store link and finishes the list screen.
        dialog.findViewById<View>(R.id.btStripe).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store link of data/api/splash.json.
        assertEquals("https://play.google.com/store/apps/details?id=com.pinarvpn.pinar2024", opened.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serverErrorServerDownOrNoNetworkShowsItsToast() {
        // A null file makes the operators request fail with a server error.
        server = serveApi(app, "operators.data.json" to null)
        start { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // With the server gone, the same connection-error toast is expected.
        server!!.stop()
        server = null
        start { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.server_connection_error), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // Without a network, a different toast must appear.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        start { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
    }
}
