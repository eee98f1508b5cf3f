/*
 * Exercises the home screen under Robolectric against a local API server from serveApi, share
 * links imported through ConfigManager, and loopback ServerSockets that the proxy can reach. Each
 * test builds MainActivity and drives it with broadcasts, clicks or activity results. It then
 * pumps the main looper through idle until the asynchronous result shows up in the bindings, the
 * started services, a toast or the API server's received map. ShadowVpnService's prepare result
 * decides whether starting the VPN must first go through a permission activity. stop shuts the API
 * server and clears MobileAds.fill after every test, so no test inherits another's server or ad
 * fill.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import apiserver.ApiServer
import app.server.ServerInfo
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService
import com.tencent.mmkv.MMKV
import manager.ServerStorage
import org.junit.After
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import routing.ActivityRouter
import util.ConfigManager
import testing.edit
import testing.launch
import testing.serveApi

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    /**
     * Stays lazy so that, with LazyApplication on, the application is created only when a test
     * first touches it.
     */
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    private var server: ApiServer? = null

    @Before
    fun device() {
        // A fixed ANDROID_ID is put in place before any activity is built, so every run sees the
        // same device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stop() {
        server?.stop()
        // One test turns ad fill on, so it is switched back off here before the next test starts.
        MobileAds.fill = false
    }

    /**
     * Each pair maps a data file name to its text. A null text is handed on as it is, and the
     * server-error test uses it to make that file answer with an error.
     */
    private fun serve(vararg files: Pair<String, String?>) {
        server = serveApi(app, *files)
    }

    /** A stored server, so that the home screen doesn't look for one itself. */
    private fun storedServer(port: Int = 1) {
        // Touching app forces the lazily loaded application to exist before ConfigManager stores
        // anything.
        app
        // The default port 1 gives a link to a port with no listener, which is enough for tests
        // that never connect. Connecting tests pass a real listener's port instead.
        ConfigManager.importBatchConfig("vless://id@127.0.0.1:$port?type=tcp#local", "", true)
    }

    /**
     * Pulls every queued started-service intent in start order, emptying the queue. A later call
     * therefore returns only services started since the previous one.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()

    /**
     * Polls up to 400 times. Each pass advances the main looper clock by 50 ms and sleeps 20 ms of
     * real time so background threads can finish, so the limit is about 20 s of looper time and 8
     * s of wall time. On timeout it just returns, and the assertion that follows reports the
     * failure.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 400) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * setup runs create, start and resume, so the activity is fully on screen when returned.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * textBold1 carries the connection state text, which the tests compare with the string
     * resources.
     */
    private fun state(home: MainActivity) = home.mainBinding.textBold1.text.toString()

    @Test
    fun showsTheStoredSelectionNameAndFlag() {
        // A tiny SVG in a temp file; its file URI goes in flagUrl, so the flag loads without any
        // network.
        val flag = File.createTempFile("flag", ".svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="30" height="20"><rect width="30" height="20" fill="#c00"/></svg>""")
        }
        storedServer()
        // The selection is written to the MAIN store before the activity is built, so it is read
        // during creation. The country name should land in textMedium1 and the first server's name
        // in textRegular1.
        MMKV.mmkvWithID("MAIN").encode(MainActivity.SELECTED_LOCATION,
            """{"name": "Germany", "flagUrl": "${flag.toURI()}", "briefName": "DE", "servers": [{"name": "Frankfurt 1", "address": "x"}]}""")
        val home = home()
        // The flag image loads asynchronously, so the test waits for the drawable before
        // asserting.
        idle { home.mainBinding.imageOne.drawable != null }
        assertEquals("Germany", home.mainBinding.textMedium1.text.toString())
        assertEquals("Frankfurt 1", home.mainBinding.textRegular1.text.toString())
        assertNotNull(home.mainBinding.imageOne.drawable)
    }

    @Test
    fun connectBroadcastStartsTheVpnAndStopBroadcastStopsItAndShowsDisconnected() {
        // Port 0 lets the system pick a free loopback port, with a backlog of 1. The listener
        // gives the imported link a port that actually accepts.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            storedServer(listener.localPort)
            val home = home()
            // The broadcast only queues a service start on the shadow application. Robolectric
            // does not run services itself, so the service is built and started by hand from that
            // same intent.
            home.sendBroadcast(Intent(MainActivity.CONNECT_V2RAY_BY_VPN))
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedService
            assertEquals(V2RayVpnService::class.java.name, started.component?.className)
            val service = Robolectric.buildService(V2RayVpnService::class.java, started).create().startCommand(0, 1).get()
            idle { state(home) == app.getString(R.string.connection_tittle_Connected) }
            assertEquals(app.getString(R.string.connection_tittle_Connected), state(home))
            // The stop broadcast must make the running service stop itself and return the home
            // text to disconnected.
            home.sendBroadcast(Intent(MainActivity.STOP_V2RAY_SERVICE_AND_DISCONNECT))
            idle { shadowOf(service).isStoppedBySelf }
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals(app.getString(R.string.disconnected), state(home))
        }
    }

    @Test
    fun refusedVpnPermissionLeavesItDisconnected() {
        storedServer()
        val request = Intent("android.net.VpnService")
        // A non-null prepare result means VPN permission is not yet granted, so a tap has to ask
        // for it through an activity for result.
        ShadowVpnService.setPrepareResult(request)
        val home = home()
        home.mainBinding.contentLayout.performClick()
        val asked = shadowOf(home).nextStartedActivityForResult
        // Answering that request with a cancel must leave no service started and the state
        // disconnected.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(R.string.disconnected), state(home))
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetToast() {
        storedServer()
        home()
        // A null active network means offline. The connectivity broadcast then tells the
        // registered receiver to re-check.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(2131952129), ShadowToast.getTextOfLatestToast())
    }

    private fun operators(vararg servers: Pair<String, ServerSocket>) = """[{"operator": "All", "countries": [${servers.joinToString { (country, listener) ->
        """{"name": "$country", "flagUrl": "", "briefName": "", "servers": [{"name": "$country ${listener.localPort}", "address": "vless://id@127.0.0.1:${listener.localPort}?type=tcp#$country"}]}""" }}]}]"""

    @Test
    fun autoServerFlowConnectsToTheServerItShowsAndARunReplacesTheLastRunsServers() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { oslo -> ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { santiago ->
            serve("operators.data.json" to operators("Norway" to oslo, "Chile" to santiago))
            // A null prepare result means permission is already granted, so the auto flow can go
            // straight on to the VPN.
            ShadowVpnService.setPrepareResult(null)
            val home = home()
            // The auto dialog closes once the flow has picked and started a server.
            idle { home.autoDialog?.isShowing == false }
            assertEquals("Chile", home.mainBinding.textMedium1.text.toString())
            assertEquals("Chile ${santiago.localPort}", home.mainBinding.textRegular1.text.toString())
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            // The test service runs first and the VPN service second, in that order.
            assertEquals(listOf(V2RayTestService::class.java.name, V2RayVpnService::class.java.name), started.map { it.component?.className })
            Robolectric.buildService(V2RayVpnService::class.java, started.last()).create().startCommand(0, 1)
            // Command 6 is the one V2RayServiceTest sees answered with a delay measurement.
            ActivityRouter.sendCommand(app, 6)
            shadowOf(Looper.getMainLooper()).idle()
            // That measurement must reach the shown server's listener. accept waits at most 5 s
            // and throws on timeout, failing the test if the probe went elsewhere.
            santiago.soTimeout = 5000
            santiago.accept().close()
            // A second run must leave the stored count unchanged, so its servers replace the first
            // run's instead of being added to them.
            val stored = ServerStorage.servers().size
            home.runAutoServerDialogCheck()
            idle { home.autoDialog?.isShowing == false }
            assertEquals(stored, ServerStorage.servers().size)
        } }
    }

    @Test
    fun autoServerFlowAsksForTheVpnPermissionFirstAndConnectsOnlyWhenGranted() {
        // No files overridden, so the server's default data is used.
        serve()
        val home = home()
        idle { home.autoDialog?.isShowing == false }
        // Only the test service has started. The VPN waits on the permission activity the flow
        // asked for.
        assertEquals(listOf(V2RayTestService::class.java.name), startedServices())
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), startedServices())
        assertEquals(app.getString(R.string.disconnected), state(home))
        // The flow runs again, and this time the prepare result is cleared before the grant
        // arrives, so the post-grant check finds permission in place.
        home.runAutoServerDialogCheck()
        idle { home.autoDialog?.isShowing == false }
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(V2RayTestService::class.java.name, V2RayVpnService::class.java.name), startedServices())
    }

    @Test
    fun autoServerFlowShowsNoServersForAnEmptyListAndAToastForAServerError() {
        // One country with an empty server list.
        serve("operators.data.json" to """[{"operator": "All", "countries": [{"name": "Local", "flagUrl": "", "briefName": "LO", "servers": []}]}]""")
        val first = home()
        // It tries three more times, then gives up.
        idle { first.adStep == 3 && first.autoDialog?.isShowing == false }
        // An empty list ends with the no-network toast and no selected server.
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertNull(ServerStorage.selectedServer())
        // The app keeps its API base URL while it runs: the server comes back on the same port.
        val port = server!!.port()
        server!!.stop()
        ShadowToast.reset()
        // The restarted server answers the operators file with an error, which must bring the
        // not-responding toast.
        server = serveApi(app, "operators.data.json" to null, port = port)
        home()
        idle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.not_response) }
        assertEquals(app.getString(R.string.not_response), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inVpnAdModeATapWhileConnectedAsksInTheDisconnectDialogWhoseButtonDisconnectsThroughTheInterstitial() {
        // launch applies the served settings with edited copies: splash.json gets loadAlways true
        // and rewIntDisActive false, and advertise.json gets smartActive false.
        server = launch(app, serveApi(app, edit("splash.json", "\"loadAlways\": false" to "\"loadAlways\": true", "\"rewIntDisActive\": true" to "\"rewIntDisActive\": false"),
            edit("advertise.json", "\"smartActive\": true" to "\"smartActive\": false")))
        // With fill on, ad loads succeed, so an interstitial becomes available.
        MobileAds.fill = true
        ShadowVpnService.setPrepareResult(null)
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            storedServer(listener.localPort)
            val home = home()
            // The first tap connects. The service it starts is then run by hand.
            home.mainBinding.contentLayout.performClick()
            val service = Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
            idle { home.interstitialAd != null }
            assertNotNull(home.interstitialAd)
            // A tap while connected opens the disconnect dialog. Its button1 closes it and keeps
            // the connection.
            home.mainBinding.contentLayout.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.button1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(R.string.connection_tittle_Connected), state(home))
            // A third tap reopens the dialog. Its button2 disconnects by way of the interstitial,
            // after which the ad is consumed and interstitialAd is null.
            home.mainBinding.contentLayout.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.button2).performClick()
            idle { shadowOf(service).isStoppedBySelf }
            assertNull(home.interstitialAd)
            assertEquals(app.getString(R.string.disconnected), state(home))
        }
    }

    @Test
    fun customServerAppliesAJsonConfigAndAShareLink() {
        storedServer()
        val home = home()
        val json = """{"outbounds": [{"protocol": "vless", "settings": {"vnext": [{"address": "127.0.0.1", "port": 2}]}}]}"""
        // The task runs synchronously here. A JSON config is stored verbatim as the selected
        // server's config.
        CustomServerApplyTask(ServerInfo("Custom", json), home).run()
        assertEquals(json, ServerStorage.selectedServer()!!.getString("config"))
        // A share link is added as the last stored server, keeping its text unchanged.
        CustomServerApplyTask(ServerInfo("Custom", "vless://id@127.0.0.1:3?type=tcp#custom"), home).run()
        assertEquals("vless://id@127.0.0.1:3?type=tcp#custom", ServerStorage.servers().last().getString("config"))
    }

    @Test
    fun fcmTokenIsSentToTheServer() {
        storedServer()
        serve()
        home()
        // The token is sent asynchronously, so the test waits until the server has received it. It
        // then checks that the request body contains FirebaseMessaging's token.
        idle { server!!.received["fcm-token"] != null }
        assertTrue(server!!.received["fcm-token"]!!.contains(FirebaseMessaging.getInstance().token.result))
    }
}
