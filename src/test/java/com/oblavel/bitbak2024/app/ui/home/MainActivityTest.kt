package com.oblavel.bitbak2024.app.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import util.ConfigManager

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun device() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 200) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun state(home: MainActivity) = home.mainBinding.textBold1.text.toString()

    @Test
    fun showsTheStoredSelectionNameAndFlag() {
        val flag = File.createTempFile("flag", ".svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="30" height="20"><rect width="30" height="20" fill="#c00"/></svg>""")
        }
        app
        MMKV.mmkvWithID("MAIN").encode(MainActivity.SELECTED_LOCATION,
            """{"name": "Germany", "flagUrl": "${flag.toURI()}", "briefName": "DE", "servers": [{"name": "Frankfurt 1", "address": "x"}]}""")
        val home = home()
        idle { home.mainBinding.imageOne.drawable != null }
        assertEquals("Germany", home.mainBinding.textMedium1.text.toString())
        assertEquals("Frankfurt 1", home.mainBinding.textRegular1.text.toString())
        assertNotNull(home.mainBinding.imageOne.drawable)
    }

    @Test
    fun connectBroadcastStartsTheVpnAndStopBroadcastStopsItAndShowsDisconnected() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            app
            ConfigManager.importBatchConfig("vless://id@127.0.0.1:${listener.localPort}?type=tcp#local", "", true)
            val home = home()
            home.sendBroadcast(Intent(MainActivity.CONNECT_V2RAY_BY_VPN))
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedService
            assertEquals(V2RayVpnService::class.java.name, started.component?.className)
            val service = Robolectric.buildService(V2RayVpnService::class.java, started).create().startCommand(0, 1).get()
            idle { state(home) == app.getString(R.string.connection_tittle_Connected) }
            assertEquals(app.getString(R.string.connection_tittle_Connected), state(home))
            home.sendBroadcast(Intent(MainActivity.STOP_V2RAY_SERVICE_AND_DISCONNECT))
            idle { shadowOf(service).isStoppedBySelf }
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals(app.getString(R.string.disconnected), state(home))
        }
    }

    @Test
    fun refusedVpnPermissionLeavesItDisconnected() {
        app
        ConfigManager.importBatchConfig("vless://id@127.0.0.1:1?type=tcp#local", "", true)
        val request = Intent("android.net.VpnService")
        ShadowVpnService.setPrepareResult(request)
        val home = home()
        home.mainBinding.contentLayout.performClick()
        val asked = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(R.string.disconnected), state(home))
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetToast() {
        home()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(2131952129), ShadowToast.getTextOfLatestToast())
    }
}
