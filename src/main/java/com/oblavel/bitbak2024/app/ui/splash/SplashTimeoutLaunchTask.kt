/*
 * Fetches advertise info during the splash under a 10-second limit and acts on the server's reply.
 * run wraps SplashAdInfoFetchTask, which collects the view model's sendAdvertiseInfo flow and
 * passes each non-null response to SplashAdvertiseInfoHandler. The handler stores ad and region
 * settings in AppPrefs, then either shows a blocking dialog or calls continueAfterAdvertiseInfo on
 * the activity. Every failure caught in run ends in the same error_paying toast, so this task
 * moves the splash on only through the handler's success path.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.oblavel.bitbak2024.R
import app.ui.binding.ThreeButtonBinding
import app.entity.ResponseEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeout
import app.prefs.AppPrefs
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TimeZone
import kotlinx.coroutines.flow.filterNotNull

internal class SplashTimeoutLaunchTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        try {
            // The limit covers the whole collection, not just the first reply: if the flow has not
            // completed after 10000 ms, TimeoutCancellationException is thrown even when a
            // response was already handled.
            withTimeout(10000L) {
                SplashAdInfoFetchTask(activity).run()
            }
        } catch (e: UnknownHostException) {
            Log.d("DOMAIN*", "2")
            Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
        } catch (e: TimeoutCancellationException) {
            Log.d("DOMAIN*", "3")
            Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
        } catch (e: SocketTimeoutException) {
            Log.d("DOMAIN*", "4")
            Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
        } catch (e: CancellationException) {
            // The splash is gone: nothing is shown.
            throw e
        } catch (e: Throwable) {
            // Exceptions not caught above land here; a retrofit HttpException (non-2xx response),
            // an IOException or any other failure gets the same toast, with only the logged value
            // differing by branch.
            when (e) {
                is UnknownHostException -> {
                    Log.d("DOMAIN*", "5")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                is HttpException -> {
                    Log.d("DOMAIN*", "6")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                is IOException -> {
                    Log.d("DOMAIN*", "7")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                is SocketTimeoutException -> {
                    Log.d("DOMAIN*", "8")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                is IllegalStateException -> {
                    Log.d("DOMAIN*", "9")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                is SocketException -> {
                    Log.d("DOMAIN*", "10")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
                else -> {
                    Log.d("DOMAIN*", "11")
                    Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private class SplashAdInfoFetchTask(
        private val activity: SplashActivity
    ) {
        suspend fun run() {
            // filterNotNull skips null emissions; collectLatest would cancel an unfinished block
            // when a newer response arrives, though handle itself does not suspend.
            activity.viewModel.sendAdvertiseInfo().filterNotNull().collectLatest { response ->
                SplashAdvertiseInfoHandler(activity).handle(response)
            }
        }
    }

    private class SplashAdvertiseInfoHandler(
        private val activity: SplashActivity
    ) {
        /**
         * Only status 200 or 201 counts as success; any other status shows the toast and changes
         * no prefs.
         */
        fun handle(response: ResponseEntity) {
            Log.e("sendAdvertiseInfo", "Response : $response")
            if (response.status != 200 && response.status != 201) {
                Log.d("DOMAIN*", "1")
                Toast.makeText(activity, activity.getString(R.string.error_paying), Toast.LENGTH_LONG).show()
            } else {
                // With a null info, the stored advertiseInfo and iranianUser keep their
                // earlier values.
                if (response.info != null) {
                    AppPrefs.advertiseInfo = response.info
                    // A null isIranianUser keeps the previously stored server flag, which still
                    // feeds the time-zone check below.
                    response.isIranianUser?.let { AppPrefs.iranianUserByServer = it }
                    // Only enabled when the device's time zone is Tehran
                    val zoneId = TimeZone.getDefault().id
                    // iranianUserByServer must also be set; if it is false, the flag is off even in
                    // that zone.
                    AppPrefs.iranianUser = zoneId == "Asia/Tehran" && AppPrefs.iranianUserByServer
                }
                // This path hides the progress bar and does not call continueAfterAdvertiseInfo;
                // of the three buttons only the third stays visible, with
                // SplashDialogClickListener attached.
                if (response.showDialog == true) {
                    val dialog = Dialog(activity)
                    dialog.window?.setDimAmount(0.4F)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val dialogBinding = ThreeButtonBinding.inflate(dialog.layoutInflater)
                    // Neither a back press nor a touch outside can cancel the dialog.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialogBinding.firstButton.visibility = View.GONE
                    dialogBinding.secondButton.visibility = View.GONE
                    dialogBinding.thirdButton.setOnClickListener(SplashDialogClickListener(dialog, activity))
                    // Ninety percent of the screen width, e.g. 1080 px gives 972 px, applied to
                    // the content card rather than the window.
                    val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                    dialog.setContentView(dialogBinding.root)
                    val dialogCard = dialogBinding.content
                    val layoutParams = dialogCard.layoutParams
                    layoutParams.width = width
                    dialogCard.layoutParams = layoutParams
                    dialog.setCancelable(false)
                    dialog.show()
                    activity.binding!!.progressBar.visibility = View.GONE
                } else if (response.smartActive == true && AppPrefs.smartAllowed) {
                    AppPrefs.smartActive = true
                    activity.continueAfterAdvertiseInfo()
                } else {
                    AppPrefs.smartActive = false
                    activity.continueAfterAdvertiseInfo()
                }
            }
        }
    }

}
