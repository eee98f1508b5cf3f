/*
 * One pass of MainActivity's auto server dialog: starts V2RayTestService, clears test results,
 * reloads servers, then repeats the check or closes the dialog.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService
import manager.ServerStorage

class AutoDialogRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        // Exits before doing anything once a disconnect is requested.
        if (activity.isDisconnectRequested) return

        val context = activity.applicationContext
        try {
            val intent = Intent().apply {
                component = ComponentName(context, V2RayTestService::class.java)
                putExtra("key", 72)
                putExtra("content", "")
            }
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ServerStorage.clearTestResults()
        activity.viewModel.reloadServerList()

        // Without a found server, adStep rises and the check reruns until adStep reaches 3; then,
        // as when a server is found, the dialog closes and its shown flag resets.
        if (!AppPrefs.serverFind && activity.adStep < 3) {
            activity.adStep++
            activity.runAutoServerDialogCheck()
        } else {
            if (AppPrefs.serverFind) {
                activity.runChangeUiStateToConnecting()
            }
            activity.autoDialog?.dismiss()
            Log.d("show-auto-dialog", "6")
            AppPrefs.resetAutoDialogShowed()
        }
    }
}
