/*
 * Exercises ConnectingActivity on the real App: it launches the app with edited API data, brings
 * up the VPN service against a local TCP listener, waits for the screen's delay check and ad
 * loading, and checks which of three broadcast actions the screen sends and which screen it opens
 * next. Each test starts on Wi-Fi with a fixed ANDROID_ID, no ad fill and the connection flag off.
 * The main looper is paused, so every wait goes through runUntil or an explicit idle.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import apiserver.ApiServer
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.google.android.gms.ads.MobileAds
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowVpnService
import util.ConfigManager
import testing.edit
import testing.launch
import testing.onWifi
import testing.serveApi

/** Screens of this package run on the real App, with a Wi-Fi network and the VPN core stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConnectingActivityTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    /**
     * The STOP, CONNECTED and CONNECT actions, in the order the app sent them.
     */
    private val sent = mutableListOf<String>()
    private var server: ApiServer? = null

    @Before
    fun device() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        onWifi(app)
        // Tests that need a loaded ad turn fill on; requested is emptied so each test sees only
        // its own ad unit requests.
        MobileAds.fill = false
        MobileAds.requested.clear()
        AppPrefs.connectionStatus = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { sent += intent.action!! }
        }
        val filter = IntentFilter()
        listOf(STOP, CONNECTED, CONNECT).forEach(filter::addAction)
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Launches the app with settings that turn VPN ad mode on and set no connect timer, and no smart
     * connect to pick a server of its own.
     */
    private fun launchInVpnAdMode() {
        server = launch(app, serveApi(app,
            edit("splash.json", "\"loadAlways\": false" to "\"loadAlways\": true", "\"connectDelay\": 2" to "\"connectDelay\": 0"),
            edit("advertise.json", "\"smartActive\": true" to "\"smartActive\": false")))
        // Confirms the launch finished and the edited switches reached AppPrefs before any screen
        // is built.
        assertTrue(AppPrefs.loadAdsByVpn)
    }

    /** Runs the main looper (and the service's delay threads) until [done], for up to 10 s. */
    private fun runUntil(done: () -> Boolean) {
        // Each of the 500 rounds moves the looper clock by 100 ms and sleeps 20 ms, so the 10 s is
        // real time while the screen sees up to 50 s pass; if done never holds, it just returns
        // and the caller's assert fails instead.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Starts the VPN core stand-in on the local listener, as the home screen's connect broadcast does. */
    private fun startVpn(listener: ServerSocket) {
        // The vless link points at the listener's own address and port, so the delay check
        // connects to a socket this test controls.
        ConfigManager.importBatchConfig("vless://id@${listener.inetAddress.hostAddress}:${listener.localPort}?type=tcp#local", "", true)
        V2RayServiceManager.startV2Ray(app, true)
        // The service is built from the intent startV2Ray started, and create then startCommand
        // run it as the system would.
        Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    private fun connecting(intent: Intent? = null): ActivityController<ConnectingActivity> {
        // Before setup, the activity manager is made to report a task whose top activity is this
        // screen.
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, ConnectingActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        return Robolectric.buildActivity(ConnectingActivity::class.java, intent).setup()
    }

    private fun ConnectingActivity.view(id: Int): View = findViewById(id)

    @Test
    fun fromHomeTheVpnDelayUnder8000LoadsTheInterstitialWhoseDismissalSendsConnectedToHome() {
        launchInVpnAdMode()
        MobileAds.fill = true
        // Port 0 on the loopback address lets the system pick a free port; the listener stays open
        // for the whole test, so the delay check has a live endpoint.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            ConfigManager.importBatchConfig("vless://id@127.0.0.1:${listener.localPort}?type=tcp#local", "", true)
            // The VPN permission is granted: home starts the VPN and opens this screen.
            ShadowVpnService.setPrepareResult(null)
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // This click starts the VPN service and then the connecting screen; both are taken
            // from the started queues below.
            home.mainBinding.contentLayout.performClick()
            Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(ConnectingActivity::class.java.name, opened.component!!.className)
            // The started intent is passed on, so the screen gets whatever extras home put in it.
            val activity = connecting(opened).get()
            // The measured delay comes back as 61; 2 s later the ad is loaded and the screen shows connected.
            runUntil { activity.interstitialAd != null }
            assertEquals(app.getString(R.string.connection_tittle_Connected), (activity.view(R.id.statusText) as android.widget.TextView).text)
            assertTrue(activity.connectionText.startsWith("Delay: "))
            // With the interstitial loaded, the button press ends in finish, and only CONNECTED is
            // sent, which home turns into its connected title.
            activity.view(R.id.btConnect).performClick()
            runUntil { activity.isFinishing }
            assertEquals(listOf(CONNECTED), sent)
            assertEquals(app.getString(R.string.connection_tittle_Connected), home.mainBinding.textBold1.text.toString())
        }
    }

    @Test
    fun minusOneAfterTheRetriesShowsCannotConnectWhoseButtonOpensTheServerList() {
        launchInVpnAdMode()
        val listener = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        startVpn(listener)
        // Closing the listener before the screen is built leaves the port refusing connections, so
        // the delay check ends in -1.
        listener.close()
        val controller = connecting()
        val activity = controller.get()
        runUntil { activity.view(R.id.errorView).visibility == View.VISIBLE }
        assertEquals(-1L, activity.measuredDelay)
        assertEquals(app.getString(R.string.reconnecting), (activity.view(R.id.btConnect) as android.widget.Button).text)
        assertEquals(listOf(STOP), sent)
        activity.view(R.id.btConnect).performClick()
        assertEquals(SERVERS, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The second run starts from a destroyed first screen and a cleared sent list.
        controller.pause().stop().destroy()

        // With auto-connect (as the splash leaves it after a smart connect) the service stays up and
        // the server list opens by itself 1.5 s later.
        AppPrefs.autoConnect = true
        sent.clear()
        val auto = connecting().get()
        // Nothing is clicked here; the wait ends only when the screen itself starts the next
        // activity.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SERVERS, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(auto.isFinishing)
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun afterALaunchOutsideVpnAdModeTheServersInterstitialsDismissalSendsConnectAndNoFillGoesOnWithoutAd() {
        // A plain launch with the unedited data leaves VPN ad mode off, so the screen requests a
        // single interstitial by unit id.
        server = launch(app)
        assertFalse(AppPrefs.loadAdsByVpn)
        MobileAds.fill = true
        val activity = connecting().get()
        runUntil { activity.interstitialAd != null }
        assertEquals(listOf("ca-app-pub-3940256099942544/1033173712"), MobileAds.requested)
        activity.view(R.id.btConnect).performClick()
        runUntil { sent.isNotEmpty() }
        assertEquals(listOf(CONNECT), sent)
        assertTrue(activity.isFinishing)

        // Second pass with no fill: the button still appears, and its press sends CONNECT and
        // finishes without any ad.
        MobileAds.fill = false
        sent.clear()
        val noFill = connecting().get()
        runUntil { noFill.view(R.id.btConnect).visibility == View.VISIBLE }
        noFill.view(R.id.btConnect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CONNECT), sent)
        assertTrue(noFill.isFinishing)
    }

    @Test
    fun aNewerForcedVersionKeepsTheScreenOpenAndCountsOncePerConnect() {
        // A newer version with forceUpdate set makes the button press send CONNECT and raise
        // forceLimit to 1, while the screen stays open.
        server = launch(app, serveApi(app, edit("splash.json", "\"version\": 1.1, \"forceUpdate\": false" to "\"version\": 1.2, \"forceUpdate\": true")))
        val activity = connecting().get()
        runUntil { activity.view(R.id.btConnect).visibility == View.VISIBLE }
        activity.view(R.id.btConnect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CONNECT), sent)
        assertEquals(1, AppPrefs.forceLimit)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cancelStopsTheAttemptAndTheExitDialogsConfirmSendsStop() {
        launchInVpnAdMode()
        // Leaving the screen before it connects stops the attempt.
        val left = connecting()
        // Pausing a screen that has not connected yet is enough to send STOP and finish it.
        left.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(STOP), sent)
        assertTrue(left.get().isFinishing)

        sent.clear()
        val activity = connecting().get()
        activity.view(R.id.btCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog closes at once, but the STOP broadcast is seen only after the looper idles.
        dialog.findViewById<View>(R.id.btConfirm).performClick()
        assertFalse(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(STOP), sent)
        assertTrue(activity.isFinishing)
    }

    /**
     * These strings must match the actions the app sends; SERVERS is compared as a class name
     * string against started intents.
     */
    companion object {
        const val STOP = "pinarvpnStopV2rayServiceAndDisconnectIntentFilter"
        const val CONNECTED = "pinarvpnchangeUiStateToConnectedBroadCastIntentFilter"
        const val CONNECT = "pinarvpnconnectV2rayBroadCastIntentFilter"
        const val SERVERS = "com.oblavel.bitbak2024.app.ui.servers.ServerActivity"
    }
}
