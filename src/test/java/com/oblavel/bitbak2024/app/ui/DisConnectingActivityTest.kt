/*
 * Exercises DisConnectingActivity: which ad units it requests, when its action button and native
 * ad container show, what its exit dialog broadcasts, and whether it reports failure depending on
 * the network's transports. Each test starts on Wi-Fi with no fill and a fixed ANDROID_ID. Time
 * moves only through idle, which advances the paused main looper by whole seconds.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import util.ConfigManager
import testing.edit
import testing.launch
import testing.onWifi
import testing.serveApi

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DisConnectingActivityTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    private val sent = mutableListOf<String>()
    private var server: ApiServer? = null

    @Before
    fun device() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        onWifi(app)
        MobileAds.fill = false
        MobileAds.requested.clear()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { sent += intent.action!! }
        }
        // The receiver hears only STOP, so no other broadcast ever appears in sent.
        app.registerReceiver(receiver, IntentFilter(STOP), Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Builds the screen without an intent and runs it through setup, returning the activity
     * itself.
     */
    private fun disConnecting() = Robolectric.buildActivity(DisConnectingActivity::class.java).setup().get()

    @Test
    fun withTheRewardedOneOffThePlainInterstitialLoadsAfterTheDelayAndTheActionButtonFinishesWithIt() {
        // With the rewarded disconnect interstitial switched off, the plain interstitial is the
        // one expected below.
        server = launch(app, serveApi(app, edit("splash.json", "\"rewIntDisActive\": true" to "\"rewIntDisActive\": false")))
        MobileAds.fill = true
        // With the VPN gone and Wi-Fi up, no failure is shown.
        val gone = disConnecting()
        idle(2)
        assertEquals(View.INVISIBLE, gone.findViewById<View>(R.id.button1).visibility)
        assertNotEquals(app.getString(R.string.disconnect_failed), gone.findViewById<TextView>(R.id.statusText).text)

        // Passes the VPN transport to onWifi; the next screen then reports the disconnect as
        // failed.
        onWifi(app, NetworkCapabilities.TRANSPORT_VPN)
        val activity = disConnecting()
        val action = activity.findViewById<View>(R.id.button1)
        assertEquals(View.INVISIBLE, action.visibility)
        // Two seconds cover the ad delay; before them the action button stays invisible.
        idle(2)
        assertNull(activity.rewardedInterstitialAd)
        assertNotNull(activity.interstitialAd)
        // The VPN is still up, so the screen offers its action button.
        assertEquals(app.getString(R.string.disconnect_failed), activity.findViewById<TextView>(R.id.statusText).text)
        assertEquals(View.VISIBLE, action.visibility)
        // The press does not finish at once; one more second of looper time is needed, after which
        // the interstitial reference is cleared.
        action.performClick()
        assertFalse(activity.isFinishing)
        idle(1)
        assertTrue(activity.isFinishing)
        assertNull(activity.interstitialAd)
    }

    @Test
    fun afterALaunchHomeOpensItWithTheServersAdUnitsAndItsExitDialogStopsTheVpnWhileCancelOnlyCloses() {
        server = launch(app)
        MobileAds.fill = true
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            ConfigManager.importBatchConfig("vless://id@127.0.0.1:${listener.localPort}?type=tcp#local", "", true)
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Home is told to connect by broadcast, idle(0) runs what that posted, and the service
            // is then started from the queued intent, so home has a running VPN before its main
            // control is clicked.
            home.sendBroadcast(Intent(MainActivity.CONNECT_V2RAY_BY_VPN))
            idle(0)
            val service = Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
            idle(1)
            home.mainBinding.contentLayout.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(DisConnectingActivity::class.java.name, opened.component!!.className)

            val activity = Robolectric.buildActivity(DisConnectingActivity::class.java, opened).setup().get()
            idle(2)
            // The units and switches of data/api/splash.json: the native ad, then the rewarded
            // disconnect interstitial after the server's 2 s delay.
            assertEquals(listOf("ca-app-pub-3940256099942544/2247696110", "ca-app-pub-3940256099942544/5354046379"), MobileAds.requested)
            assertNotNull(activity.rewardedInterstitialAd)
            activity.findViewById<View>(R.id.buttonClose).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // Cancel closes the dialog without broadcasting; only the confirm path below sends
            // STOP.
            dialog.findViewById<View>(R.id.btCancel).performClick()
            idle(0)
            assertFalse(dialog.isShowing)
            assertEquals(emptyList<String>(), sent)
            activity.findViewById<View>(R.id.buttonClose).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btConfirm).performClick()
            idle(1)
            assertEquals(listOf(STOP), sent)
            assertTrue(activity.isFinishing)
            // Confirm also makes the service stop itself, and home's title goes back to
            // disconnected.
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals(app.getString(R.string.disconnected), home.mainBinding.textBold1.text.toString())
        }
    }

    @Test
    fun theNativeAdFillsTheAdContainerOnlyWhenFilled() {
        server = launch(app)
        val empty = disConnecting()
        idle(1)
        // Without fill, the container is hidden entirely, not just left empty.
        assertEquals(View.GONE, empty.findViewById<View>(R.id.adContainer).visibility)

        MobileAds.fill = true
        // The container is fetched before idling; it is the same view that later becomes visible
        // and holds the ad view.
        val container = disConnecting().findViewById<ViewGroup>(R.id.adContainer)
        idle(1)
        assertEquals(View.VISIBLE, container.visibility)
        val adView = container.getChildAt(0) as NativeAdView
        assertNotNull(adView.nativeAd)
        // The headline view must show the loaded ad's own headline, so the ad was bound into the
        // view and not only attached.
        assertEquals(adView.nativeAd.headline, (adView.headlineView as TextView).text)
    }

    companion object {
        /**
         * Must match the stop action the app sends.
         */
        const val STOP = "pinarvpnStopV2rayServiceAndDisconnectIntentFilter"
    }
}
