package com.oblavel.bitbak2024.app.ui.splash

import T8.g_2
import kotlinx.coroutines.flow.collectLatest

/**
 * Requests the splash data from the view model and hands each emitted response to
 * [apiResponseHandler].
 */
internal suspend fun SplashActivity.fetchStep() {
    val result = mainActivityViewModel.fetchSplashData()
    // If a newer response is emitted before the handler finishes, collectLatest cancels the
    // handler still running.
    g_2.f(result).collectLatest { apiResponseHandler(it) }
}
