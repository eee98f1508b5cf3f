/*
 * Sets AppPrefs.connectionStatus to true when the device finishes booting and ignores every other
 * broadcast, including a null intent.
 */
package com.oblavel.bitbak2024.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.prefs.AppPrefs

class MyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            AppPrefs.connectionStatus = true
        }
    }
}
