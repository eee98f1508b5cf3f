/*
 * Keeps one tunnel at a time. Each start closes the previous interface, builds a new one that
 * routes all IPv4 traffic, and starts the core with the selected config, sending message 31 on
 * success or 32 on failure. The registered receiver handles commands by key: 1 answers 11 while
 * the core runs and 12 otherwise, 4 stops the service, and 6 measures the delay and reports it
 * with 61. Every shutdown goes through stopV2Ray: the stop command, a revoked permission, a failed
 * start and onDestroy.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.core.content.ContextCompat
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity
import com.tencent.mmkv.MMKV
import libv2ray.V2RayCore
import manager.ServerStorage
import routing.ActivityRouter
import java.net.InetAddress

/**
 * Runs the selected config through the core behind a VPN interface. Takes the commands of
 * ActivityRouter.sendCommand and reports its state through ActivityRouter.sendMessage.
 */
class V2RayVpnService : VpnService() {
    private val core = V2RayCore()
    /**
     * The VPN interface: null before the first start and after stopV2Ray.
     */
    private var tun: ParcelFileDescriptor? = null
    /**
     * Set only after a successful start; a failed start leaves the earlier value in place.
     */
    private var guid: String? = null

    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing key (read as 0) matches no branch and is ignored.
            when (intent?.getIntExtra("key", 0)) {
                1 -> ActivityRouter.sendMessage(this@V2RayVpnService, if (core.isRunning) 11 else 12, "")
                4 -> stopV2Ray()
                // The connect may take seconds, so it runs off the main thread.
                6 -> Thread {
                    val delay = core.measureDelay()
                    // Stores only a positive delay, and only once a config has started; the raw
                    // value, even zero or negative, is still reported with 61.
                    guid?.takeIf { delay > 0 }?.let { ServerStorage.saveTestResult(it, delay) }
                    ActivityRouter.sendMessage(this@V2RayVpnService, 61, delay.toString())
                }.start()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Not exported, so only this app's broadcasts reach it; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, commandReceiver, IntentFilter(ActivityRouter.ACTION_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val server = ServerStorage.selectedServer()
        // On a repeat start the old interface is closed before establish replaces it, so no second
        // one is stacked.
        tun?.close()
        // establish() gives null when the VPN permission is missing; whether the config runs is the
        // core's answer.
        val builder = Builder().addAddress(InetAddress.getByName("10.10.14.1"), 30).addRoute(InetAddress.getByName("0.0.0.0"), 0)
        // With apps picked on the per-app proxy screen only they go through the tunnel; an app
        // since removed is left out.
        MMKV.mmkvWithID("SETTING").decodeStringSet(PerAppProxyActivity.PER_APP_PROXY_SET)
            ?.forEach { runCatching { builder.addAllowedApplication(it) } }
        // Null when the VPN permission is missing; the core is still started below.
        tun = builder.establish()
        // A missing selection and a refusal by the core both fall through to the failure path.
        if (server != null && core.start(server.getString("config"))) {
            guid = server.getString("guid")
            ActivityRouter.sendMessage(this, 31, "")
            // STICKY asks the system to recreate the service if it is killed; the new start reads
            // the selection again.
            return START_STICKY
        }
        ActivityRouter.sendMessage(this, 32, "")
        stopV2Ray()
        return START_NOT_STICKY
    }

    private fun stopV2Ray() {
        // Read before stop so 41 goes out only when the core was up; a second call sees it stopped
        // and sends nothing.
        val running = core.isRunning
        core.stop()
        tun?.close()
        tun = null
        if (running) ActivityRouter.sendMessage(this, 41, "")
        stopSelf()
    }

    /**
     * The system calls this when the user revokes the VPN or another VPN takes over.
     */
    override fun onRevoke() = stopV2Ray()

    override fun onDestroy() {
        // Unregistered first, so no command can arrive while the teardown runs.
        unregisterReceiver(commandReceiver)
        stopV2Ray()
        super.onDestroy()
    }
}
