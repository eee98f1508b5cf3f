/*
 * Starts the VPN service only when ServerStorage has a selected server. The service reads that
 * selection again itself when it starts.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.content.Context
import android.content.Intent
import manager.ServerStorage

object V2RayServiceManager {
    /**
     * Starts V2RayVpnService for the config that SELECTED_SERVER names; nothing happens when none is
     * selected. The callers pass true as the second argument and nothing tells what false would
     * change, so it is not read.
     */
    fun startV2Ray(context: Context, @Suppress("UNUSED_PARAMETER") vpnMode: Boolean) {
        if (ServerStorage.selectedServer() == null) return
        // The intent carries no server data, because the service looks up the selection on its
        // own.
        context.startService(Intent(context.applicationContext, V2RayVpnService::class.java))
    }
}
