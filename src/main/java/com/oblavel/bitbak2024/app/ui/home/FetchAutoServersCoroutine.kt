/*
 * Runs requestServersCoroutine and turns every failure into the same visible outcome: the auto
 * dialog is hidden and marked as shown, and a not-response toast appears. Cancellation of the
 * caller is rethrown, so the coroutine ends without touching the UI.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.util.Log
import android.widget.Toast
import com.oblavel.bitbak2024.R
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.prefs.AppPrefs

internal suspend fun fetchAutoServersCoroutine(activity: MainActivity) {
    // Fetch and process the server list, giving up after 10 seconds
    try {
        // withTimeout throws TimeoutCancellationException, which is a subtype of
        // CancellationException. Its catch must therefore come before the general
        // CancellationException catch, or a timeout would be rethrown silently.
        withTimeout(10_000) {
            requestServersCoroutine(activity)
        }
    } catch (e: TimeoutCancellationException) {
        activity.autoDialog?.hide()
        Log.d("show-auto-dialog", "8")
        AppPrefs.setAutoDialogShowed()
        Toast.makeText(
            activity, activity.getString(R.string.not_response), Toast.LENGTH_LONG
        ).show()
    } catch (e: SocketTimeoutException) {
        activity.autoDialog?.hide()
        Log.d("show-auto-dialog", "9")
        AppPrefs.setAutoDialogShowed()
        Toast.makeText(
            activity, activity.getString(R.string.not_response), Toast.LENGTH_LONG
        ).show()
    } catch (e: CancellationException) {
        // The screen is gone: nothing is shown or kept.
        throw e
    } catch (e: Throwable) {
        activity.autoDialog?.hide()
        Log.d("show-auto-dialog", "10")
        AppPrefs.setAutoDialogShowed()
        Toast.makeText(
            activity, activity.getString(R.string.not_response), Toast.LENGTH_LONG
        ).show()
    }
}
