/*
 * Passes network state changes to a single listener kept in the companion object, so every
 * receiver instance reports to the same one.
 */
package com.oblavel.bitbak2024.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityReceiver : BroadcastReceiver() {
    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The static field is copied to a local so that the null check and the call see the same
        // listener, even if setListener runs in between.
        val listener = listener
        if (listener != null) {
            val manager: ConnectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = manager.activeNetworkInfo
            // A null activeNetworkInfo means there is no active network, so it counts as
            // disconnected.
            val isConnected: Boolean = networkInfo != null && networkInfo.isConnectedOrConnecting
            listener.onConnectivityChanged(isConnected)
        }
    }

    companion object {
        const val defaultValue: Int = 0
        private var listener: ConnectivityListener? = null

        /**
         * Replaces any earlier listener; passing null stops reports.
         */
        fun setListener(connectivityListener: ConnectivityListener?) {
            listener = connectivityListener
        }
    }
}
