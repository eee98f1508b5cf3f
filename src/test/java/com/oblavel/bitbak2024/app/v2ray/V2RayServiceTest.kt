/*
 * Tests ConfigManager's import and the V2RayVpnService life cycle driven through
 * V2RayServiceManager and ActivityRouter. The service reports through broadcasts on
 * ActivityRouter.ACTION_ACTIVITY carrying an int key and a string content. setUp records every
 * message, and nextMessage hands them out in order through the read cursor. The keys seen are 31
 * after a good start, 32 when start fails, 41 after the stop command 4, and 61 with a delay for
 * the measure command 6.
 */
package com.oblavel.bitbak2024.app.v2ray

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.tencent.mmkv.MMKV
import manager.ServerStorage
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
import org.robolectric.annotation.Config
import routing.ActivityRouter
import util.ConfigManager
import util.InterstitialHost
import util.ProfileStore
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Base64

// A plain Application: these jobs don't go through App.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V2RayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every (key, content) pair received, in arrival order.
     */
    private val messages = mutableListOf<Pair<Int, String?>>()

    @Before
    fun setUp() {
        // MMKV is initialized here before any store is touched.
        MMKV.initialize(app)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                messages += intent.getIntExtra("key", 0) to intent.getStringExtra("content")
            }
        }
        // A receiver that is not exported still gets the app's own broadcasts.
        ContextCompat.registerReceiver(app, receiver, IntentFilter(ActivityRouter.ACTION_ACTIVITY), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Index of the next message nextMessage will return.
     */
    private var read = 0

    /** Waits (up to 10 s) for the next message from the service. */
    private fun nextMessage(): Pair<Int, String?> {
        // 1000 passes of 10 ms give roughly 10 s before giving up.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (messages.size > read) return messages[read++]
            Thread.sleep(10)
        }
        throw AssertionError("no message")
    }

    /** Imports a share link to the listener, starts the VPN as the app does and runs the started service. */
    private fun startVpn(listener: ServerSocket): V2RayVpnService {
        // The link points at the listener's own address and port, so the proxy has something to
        // reach.
        ConfigManager.importBatchConfig("vless://id@${listener.inetAddress.hostAddress}:${listener.localPort}?type=tcp#local", "", true)
        V2RayServiceManager.startV2Ray(app, true)
        val started = shadowOf(app).nextStartedService
        assertEquals(V2RayVpnService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(V2RayVpnService::class.java, started).create().startCommand(0, 1).get()
        // The first message after a good start must be 31.
        assertEquals(31, nextMessage().first)
        return service
    }

    @Test
    fun importBatchConfigImportsShareLinksSkipsBadLinesAndKeepsJsonWhole() {
        val text = "vless://id@example.com:443?type=tcp#one\nnot a config\ntrojan://secret@example.org:8443#two"
        // Of three lines, the middle one is no config, so two are imported.
        assertEquals(2, ConfigManager.importBatchConfig(text, "", true))
        val json = """{"outbounds": [{"protocol": "vless", "settings": {"vnext": [{"address": "example.net", "port": 443}]}}]}"""
        // A JSON config counts as one, whole.
        assertEquals(1, ConfigManager.importBatchConfig(json, "", true))
        val configs = ServerStorage.servers().map { it.getString("config") }
        assertEquals(listOf("vless://id@example.com:443?type=tcp#one", "trojan://secret@example.org:8443#two", json), configs)
        // The first imported server's guid becomes the selected one.
        assertEquals(ServerStorage.servers()[0].getString("guid"), MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER"))
        // Batch text sent as base64 imports nothing as it is, and its links once decoded.
        val encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
        // Base64 text imports nothing as it is. decodeConfig restores the two links.
        assertEquals(0, ConfigManager.importBatchConfig(encoded, "", true))
        assertEquals(2, ConfigManager.importBatchConfig(InterstitialHost.decodeConfig(encoded), "", true))
        // After a reset (the smart profile import) the newly imported config is the selected one.
        ProfileStore.reset()
        ConfigManager.importBatchConfig(json, "", true)
        assertEquals(json, ServerStorage.selectedServer()!!.getString("config"))
    }

    @Test
    fun nothingSelectedStartsNothingAndAConfigWithoutServerFailsToStart() {
        // With nothing selected, no service is started at all.
        V2RayServiceManager.startV2Ray(app, true)
        assertNull(shadowOf(app).nextStartedService)
        // An empty JSON config imports but has no server. Starting it answers 32 and the service
        // stops itself.
        ConfigManager.importBatchConfig("{}", "", true)
        V2RayServiceManager.startV2Ray(app, true)
        val service = Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        assertEquals(32, nextMessage().first)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun startV2RayStartsTheServiceAndTheStopRequestStopsIt() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            val service = startVpn(listener)
            // Command 4 answers 41 and makes the service stop itself.
            ActivityRouter.sendCommand(app, 4)
            assertEquals(41, nextMessage().first)
            assertTrue(shadowOf(service).isStoppedBySelf)
        }
    }

    @Test
    fun measureDelayAnswersMillisecondsOrMinusOneWhenNothingListens() {
        // Not opened with use, because the test closes it midway to measure a dead port.
        val listener = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        startVpn(listener)
        ActivityRouter.sendCommand(app, 6)
        val (key, delay) = nextMessage()
        assertEquals(61, key)
        // While the listener accepts, the delay is positive. After closing it, the answer is "-1".
        assertTrue(delay!!.toLong() > 0)
        listener.close()
        ActivityRouter.sendCommand(app, 6)
        assertEquals(61 to "-1", nextMessage())
    }
}
