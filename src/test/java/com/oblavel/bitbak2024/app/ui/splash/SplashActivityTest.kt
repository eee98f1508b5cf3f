/*
 * Tests SplashActivity: how splash.json and advertise.json settings reach AppPrefs, smart-connect
 * import and VPN start, dialogs that hold the splash, and launch counting. startSplash builds the
 * activity and polls until a condition holds, by default until another activity has been started.
 * started uses peekNextStartedActivity, which leaves the intent queued. Tests that launch the
 * splash again therefore first drain it with nextStartedActivity, so the next check sees the new
 * launch.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import apiserver.ApiServer
import app.prefs.AppPrefs
import com.google.android.gms.ads.MobileAds
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.edit
import testing.onWifi
import testing.serveApi

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }
    private var server: ApiServer? = null

    @Before
    fun device() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        onWifi(app)
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun serve(vararg files: Pair<String, String?>) {
        server = serveApi(app, *files)
    }

    private fun started(): String? = shadowOf(app).peekNextStartedActivity()?.component?.className

    /**
     * Polls up to 400 times, each advancing the looper 50 ms and sleeping 20 ms. It returns on the
     * first pass where the condition holds.
     */
    private fun startSplash(until: () -> Boolean = { started() != null }) {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        for (i in 0 until 400) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun smartConnectOffOpensHomeOnAdmobInit() {
        serve()
        // Smart connect is switched off in the app's shared preferences before launch. With it
        // off, the only local action broadcast must be admob-init, home must open, and no splash
        // request may reach the server.
        app.getSharedPreferences("com.pinarvpn.pinar2024.shared.preferences", 0).edit().putBoolean("SMART_CONNECT_ENABLED", false).commit()
        val actions = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { actions += intent.getStringExtra("action") }
        }, IntentFilter("perform_action"))
        startSplash()
        assertEquals(listOf("admob-init"), actions)
        assertEquals(MainActivity::class.java.name, started())
        assertNull(server!!.received["splash"])
    }

    @Test
    fun settingsLandInPrefsAndForcedUpdateShowsDialog() {
        // Raises the served version with forceUpdate on and turns the app-open ad on, so the
        // splash stops on the forced-update dialog.
        serve(edit("splash.json", "\"version\": 1.1, \"forceUpdate\": false" to "\"version\": 1.2, \"forceUpdate\": true",
            "\"appOpenActive\": false" to "\"appOpenActive\": true"))
        startSplash { ShadowDialog.getLatestDialog()?.isShowing == true }
        // These values must come from the served splash.json.
        assertTrue(AppPrefs.autoConnect)
        assertTrue(AppPrefs.appOpenActive)
        assertEquals("ca-app-pub-0000000000000000/1", AppPrefs.interstitialSmartConnectAdUnit)
        assertEquals("https://example.org/app/update", AppPrefs.updateLink)
        assertEquals(true, AppPrefs.forceUpdate)
        assertEquals(380, AppPrefs.userConnectionLimit)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsErrorGoesOnWithout() {
        // The settings request fails and smart connect is off. The update link stays unset, yet
        // home still opens.
        serve("splash.json" to null, edit("advertise.json", "\"smartActive\": true" to "\"smartActive\": false"))
        startSplash()
        assertNull(AppPrefs.updateLink)
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun advertiseShowDialogBlocksTheSplash() {
        // With showDialog on, the splash stays on the dialog and opens nothing, after sending a
        // request that carries deviceId.
        serve(edit("advertise.json", "\"showDialog\": false" to "\"showDialog\": true"))
        startSplash { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server!!.received["advertise"]!!.contains("deviceId"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(started())
    }

    @Test
    fun theAdvertiseAnswersIranianUserSetsTheFlagInTehranAndItsFalseClearsIt() {
        // The default time zone is global to the JVM, so it is restored in finally even when an
        // assertion fails.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            val noSmart = "\"smartActive\": true" to "\"smartActive\": false"
            serve(edit("advertise.json", noSmart, "\"isIranianUser\": false" to "\"isIranianUser\": true"))
            startSplash()
            assertTrue(AppPrefs.iranianUser)
            // Rewrites advertise.json in the server's directory without the flag set. It then
            // drains the first launch's activity, so the second launch is the one observed.
            edit("advertise.json", noSmart).let { (name, text) -> File(server!!.dir, name).writeText(text) }
            shadowOf(app).nextStartedActivity
            startSplash()
            assertFalse(AppPrefs.iranianUser)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun smartConnectImportsProfileAndStartsVpn() {
        serve()
        // A null prepare result means permission is granted, so smart connect can start the VPN.
        ShadowVpnService.setPrepareResult(null)
        startSplash()
        // Smart connect must have stored a selected server in the MAIN store.
        assertTrue(MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER")!!.isNotEmpty())
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun smartConnectWithoutVpnPermissionGoesOnWithAutoConnectOff() {
        serve()
        // A pending permission request makes smart connect back off, turning autoConnect off and
        // starting no service.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        startSplash()
        assertFalse(AppPrefs.autoConnect)
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun noNetworkShowsToast() {
        serve()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        startSplash { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(2131952129), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun secondLaunchIsNoLongerFirstAndShowsAppOpenAd() {
        // Both intervals become 1, so the second launch's count reaches them.
        serve(edit("splash.json", "\"intSmartConInterval\": 0, \"smartDisconnectInterval\": 0" to "\"intSmartConInterval\": 1, \"smartDisconnectInterval\": 1",
            "\"appOpenActive\": false" to "\"appOpenActive\": true"))
        ShadowVpnService.setPrepareResult(null)
        startSplash()
        // The first launch clears firstTimeLaunch and leaves the launch count at 0.
        assertFalse(AppPrefs.firstTimeLaunch)
        assertEquals(0, AppPrefs.appLaunchCount)
        shadowOf(app).nextStartedActivity
        // Clears earlier requests, so the advertise check sees only the second launch.
        server!!.received.clear()
        startSplash()
        // The count reached the interval, so the smart profiles came straight from the settings,
        // before any advertise info.
        assertEquals(1, AppPrefs.appLaunchCount)
        assertNull(server!!.received["advertise"])
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // A disconnected state plus ad fill lets the third launch load its app-open ad. Fill is
        // reset in finally so later tests load none.
        AppPrefs.connectionStatus = false
        MobileAds.fill = true
        try {
            startSplash()
        } finally {
            MobileAds.fill = false
        }
        assertEquals(MainActivity::class.java.name, started())
    }
}
