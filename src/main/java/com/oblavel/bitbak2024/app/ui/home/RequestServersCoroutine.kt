/*
 * Decrypts each non-null payload from the view model's server flow. collectLatest cancels a
 * running decryption when a newer payload arrives.
 */
package com.oblavel.bitbak2024.app.ui.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun requestServersCoroutine(activity: MainActivity) {
    activity.viewModel.fetchServers().filterNotNull().collectLatest { encrypted ->
        decryptServersCoroutine(activity, encrypted)
    }
}
