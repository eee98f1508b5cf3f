/*
 * Stops itself on every start command and offers no binding.
 */
package com.oblavel.bitbak2024.app.v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Config tests. The screens send key 72 (cancel the tests); as no test runs, it just stops. */
class V2RayTestService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        // NOT_STICKY keeps the system from restarting the service after it stops.
        return START_NOT_STICKY
    }
}
