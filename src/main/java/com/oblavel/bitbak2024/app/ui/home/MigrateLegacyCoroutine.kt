package com.oblavel.bitbak2024.app.ui.home

import android.widget.Toast
import com.oblavel.bitbak2024.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ConfigManager

/**
 * Migrates the legacy configuration, then shows the outcome on the Main dispatcher.
 *
 * - Migration returns null → nothing happens
 * - Result is true → success toast and the server list is reloaded
 * - Result is false → failure toast
 */
class MigrateLegacyCoroutine(
    private val scope: CoroutineScope,
    private val activity: MainActivity
) {
    fun run() {
        // Migration runs on the caller's thread, and only the toasts and reload move to Main.
        val result = ConfigManager.migrateLegacyConfig(activity)
        if (result == null) return

        // If the scope is already cancelled, the block never runs, so no toast is shown.
        scope.launch(Dispatchers.Main) {
            if (result) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.migrate_success_message), Toast.LENGTH_SHORT
                ).show()
                activity.viewModel.reloadServerList()
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.migrate_failed_message), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
