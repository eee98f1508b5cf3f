package com.oblavel.bitbak2024.app.ui.home

import android.os.Handler
import android.os.Looper
import app.prefs.AppPrefs
import app.server.ServerInfo

class CustomServerApplyTask(
    private val customServer: ServerInfo,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        AppPrefs.setLocationName(customServer.locationName())

        // A config containing "{" is JSON; anything else is imported as a batch config
        if (customServer.config().contains("{")) {
            activity.viewModel.applyJsonConfig(customServer.config())
        } else {
            activity.importBatchConfig(customServer.config())
        }

        // Post-apply UI refresh
        val mainHandler = Handler(Looper.getMainLooper())
        // The refresh goes to the main looper 500 ms later, so it runs on the main thread after
        // the config above has been applied.
        mainHandler.postDelayed(
            PostApplyRefreshTask(activity),
            500
        )
    }
}
