package com.oblavel.bitbak2024.app.ui.home

/**
 * CustomServerApplyTask posts this on the main looper, 500 ms after applying a config.
 */
class PostApplyRefreshTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Refresh UI after applying changes
        activity.refreshConnectingUi()
    }
}
