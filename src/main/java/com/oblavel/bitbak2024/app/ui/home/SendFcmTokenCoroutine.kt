/*
 * Sends the push token to the server under a time limit and turns each failure into a no-network
 * toast, a log line under the initFireBase tag, or nothing.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.widget.Toast
import com.oblavel.bitbak2024.R
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import logging.AppLogger

suspend fun sendFcmTokenCoroutine(
    activity: MainActivity,
    task: Task<String>,
    token: String,
) {
    try {
        // After 10000 ms withTimeout cancels the send and throws TimeoutCancellationException,
        // which is caught and logged below.
        withTimeout(10000) {
            sendTokenCoroutine(activity, token)
        }
    } catch (e: UnknownHostException) {
        // A host that cannot be resolved is shown to the user as the no-network toast.
        Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show()
    } catch (e: TimeoutCancellationException) {
        AppLogger.logError(activity.logTag, "initFireBase", "lifecycleScope.launch sendFcmTokenToServer TimeoutCancellationException", e)
    } catch (e: SocketTimeoutException) {
    } catch (e: Throwable) {
        if (e is UnknownHostException) {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show()
        } else if (e is HttpException) {
            AppLogger.logError(activity.logTag, "initFireBase", "lifecycleScope.launch sendFcmTokenToServer HttpException", e)
        } else if (e is SocketTimeoutException) {
            AppLogger.logError(activity.logTag, "initFireBase", "lifecycleScope.launch sendFcmTokenToServer SocketTimeoutException", e)
        } else if (e is SocketException) {
            AppLogger.logError(activity.logTag, "initFireBase", "lifecycleScope.launch sendFcmTokenToServer SocketException", e)
        } else if (e is IOException) {
        }
    }
}
