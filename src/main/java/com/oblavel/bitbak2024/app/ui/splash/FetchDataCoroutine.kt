package com.oblavel.bitbak2024.app.ui.splash

import android.util.Log
import logging.AppLogger
import app.prefs.AppPrefs
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Runs [fetchStep] inside a 10-second [withTimeout]. On timeout (or any error) falls back
 * to the standard splash callback path so the user is never stuck here.
 */
internal suspend fun SplashActivity.fetchData() {
    try {
        // The limit is 10000 ms. When it runs out, withTimeout throws
        // TimeoutCancellationException, which is caught below.
        withTimeout(10000L) {
            fetchStep()
        }
    } catch (te: TimeoutCancellationException) {
        AppPrefs.smartActive = false
        splashCallBackLive()
        AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch TimeoutCancellationException", te)
    } catch (e: java.net.SocketTimeoutException) {
        AppPrefs.smartActive = false
        splashCallBackLive()
        AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch SocketTimeoutException", e)
    } catch (e: CancellationException) {
        // The splash is gone: nothing moves on.
        throw e
    } catch (e: Throwable) {
        // Every failure path ends the same way: smart mode is turned off and the regular splash
        // callback runs, so the splash always moves on.
        AppPrefs.smartActive = false
        splashCallBackLive()
        Log.e("fetchData", "Error: ${e.message}")
    }
}
