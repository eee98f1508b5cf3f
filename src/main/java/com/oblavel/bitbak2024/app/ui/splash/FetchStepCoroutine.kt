package com.oblavel.bitbak2024.app.ui.splash

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Requests the splash data from the view model and hands each emitted response to
 * [apiResponseHandler].
 */
internal suspend fun SplashActivity.fetchStep() {
    // If a newer response is emitted before the handler finishes, collectLatest cancels the
    // handler still running.
    viewModel.fetchSplashData().filterNotNull().collectLatest { apiResponseHandler(it) }
}
