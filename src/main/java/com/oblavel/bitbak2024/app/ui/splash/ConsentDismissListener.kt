/*
 * Continues splash startup once the consent form closes: if consent was obtained, it waits 200 ms
 * on the main looper before calling scheduleDelayedStart, and otherwise it calls it at once.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import logging.AppLogger

internal class ConsentDismissListener(private val activity: SplashActivity) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // formError is never inspected, so any status other than obtained, including a failed
        // form, takes the immediate branch.
        if (activity.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            // App can start requesting ads.
            AppLogger.log("App can start requesting ads.${activity.consentInformation.canRequestAds()}")
            // Posting to the main looper makes the start run on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed(ConsentDelayedStartTask(activity), 200)
        } else {
            activity.scheduleDelayedStart()
        }
    }
}
