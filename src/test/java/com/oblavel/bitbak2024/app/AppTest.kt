/*
 * Drives the App class under Robolectric and checks what its start-up and activity callbacks leave
 * behind: preferences, device id, MMKV storage, ad broadcasts and injected view models. The
 * application is created lazily, so the first read of app decides when start-up runs and under
 * which time zone. Local broadcasts with the perform_action filter are collected into actions.
 * After each test any API server it started is stopped and MobileAds.fill is set back to false.
 */
package com.oblavel.bitbak2024.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.prefs.AppPrefs
import com.google.android.gms.ads.MobileAds
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.ui.home.MainViewModel
import com.oblavel.bitbak2024.app.ui.servers.ServerViewModel
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel
import com.tencent.mmkv.MMKV
import crypto.CryptoUtils
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testing.edit
import testing.launch
import testing.serveApi

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppTest {
    /**
     * With lazy loading on, reading this property is what creates the App and runs its start-up,
     * so anything start-up should see must be set before the first read.
     */
    private val app by lazy { ApplicationProvider.getApplicationContext<App>() }
    /**
     * Holds the action extra of each perform_action broadcast in arrival order; a broadcast
     * without the extra adds null.
     */
    private val actions = mutableListOf<String?>()
    private var server: ApiServer? = null

    private fun listen() = LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            actions += intent.getStringExtra("action")
        }
    }, IntentFilter("perform_action"))

    /** A device has an ANDROID_ID before the app starts; Robolectric has none unless given. */
    @Before
    fun androidId() {
        // The start-up test expects this exact string back as the unique device id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a5a5a5a5a5a5a5a")
    }

    @After
    fun fillOff() {
        MobileAds.fill = false
        server?.stop()
    }

    @Test
    fun startSetsUpPrefsMmkvDeviceIdAndTehranFlag() {
        val zone = TimeZone.getDefault()
        // The zone is set before app is first read, so start-up runs as a Tehran device and sets
        // the iranianUser flag; the finally restores the zone, and the flag stays set after that.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            assertEquals(app, App.appContext)
        } finally {
            TimeZone.setDefault(zone)
        }
        assertTrue(AppPrefs.iranianUser)
        val prefs = app.getSharedPreferences("com.pinarvpn.pinar2024.shared.preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("CONNECTION_STATUS", false))
        assertEquals("5a5a5a5a5a5a5a5a", AppPrefs.uniqueDeviceId)
        assertTrue(File(app.filesDir, "mmkv").isDirectory)
        MMKV.mmkvWithID("MAIN").encode("k", "v")
        assertEquals("v", MMKV.mmkvWithID("MAIN").decodeString("k"))
    }

    @Test
    fun appOpenAdPostsLoadedOrFallsBackToAdmobInit() {
        // splash.json is served with appOpenActive switched on, and the returned server is kept so
        // fillOff can stop it.
        server = launch(app, serveApi(app, edit("splash.json", "\"appOpenActive\": false" to "\"appOpenActive\": true")))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        AppPrefs.connectionStatus = false
        listen()
        // With no fill, this first start is expected to post the first action; after fill is
        // turned on, the second start posts the loaded action, and each one-second idle lets the
        // ad callbacks reach the receiver.
        app.onActivityStarted(splash)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        MobileAds.fill = true
        app.onActivityStarted(splash)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("admob-init", "open-app-loaded"), actions)
    }

    @Test
    fun injectedActivityGetsGraphViewModelsAndTypefaces() {
        // Points the app at a local API server over data/api before the home screen is set up, so
        // its server list comes from that data.
        val server = ApiServer(File("data/api"), app.getString(R.string.config_key), 0)
        try {
            AppPrefs.baseUrl = server.baseUrl()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val text = activity.findViewById<TextViewRegular>(2131362853)
            assertNotNull(text.typeFace)
            assertEquals(text.typeFace, text.typeface)
            val provider = ViewModelProvider(activity)
            for (type in listOf(MainViewModel::class.java, ServerViewModel::class.java, SplashViewModel::class.java)) {
                assertTrue(type.isInstance(provider[type]))
            }
            // Takes the first value of the server flow; it is decrypted before looking for the
            // server name.
            val operators = runBlocking { provider[MainViewModel::class.java].fetchServers().first() }
            assertTrue(CryptoUtils.decrypt(activity, operators!!).contains("Local 1"))
        } finally {
            server.stop()
        }
    }
}
