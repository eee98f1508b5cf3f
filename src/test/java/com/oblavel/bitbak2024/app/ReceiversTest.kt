/*
 * Checks two broadcast receivers: the boot-completed one declared in the manifest, reached through
 * a real system broadcast, and ConnectivityReceiver, whose onReceive is called directly and
 * reports to a static listener.
 */
package com.oblavel.bitbak2024.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.utils.ConnectivityReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun bootCompletedMarksTheVpnStoppedThroughTheManifestReceiver() {
        AppPrefs.connectionStatus = false
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcasts are delivered on the main looper, so it must run before the flag is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(AppPrefs.connectionStatus)
    }

    @Test
    fun connectivityChangeReachesTheListener() {
        val seen = mutableListOf<Boolean>()
        ConnectivityReceiver.setListener(object : ConnectivityReceiver.ConnectivityListener {
            override fun onConnectivityChanged(isConnected: Boolean) {
                seen += isConnected
            }
        })
        val receiver = ConnectivityReceiver()
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Robolectric starts with a connected active network, which gives the first true; clearing
        // it makes the second report false.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The listener is static, so it is removed before asserting, so that later tests get no
        // calls.
        ConnectivityReceiver.setListener(null)
        assertEquals(listOf(true, false), seen)
    }
}
