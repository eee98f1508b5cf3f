/*
 * Logs each full-screen event of the splash interstitial and moves the splash on once the ad is
 * done with. Click and dismissal are logged as "1.1" and impression as "Interstitial1.1", all
 * through AnalyticsLogger. A failure to show goes straight to the FirebaseAnalytics instance built
 * from App.appContext. Dismissal, and a failure with any code but 1, clear loadedInterstitial and
 * then call advanceSplash.
 */
package com.oblavel.bitbak2024.app.ui.splash

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.oblavel.bitbak2024.app.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics

class SplashAnalyticsAdCallback(private val activity: SplashActivity) : FullScreenContentCallback() {
    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "1.1")

        // Cleared before advancing so the splash no longer holds an ad that has already been
        // shown.
        activity.loadedInterstitial = null
        activity.advanceSplash()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val errorDetail = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN - Error: $errorDetail")
        FirebaseAnalytics.getInstance(App.appContext).logEvent("1.1", bundle)

        // With code 1 the ad stays on the activity and the splash does not advance from this
        // callback.
        if (adError.code != 1) {
            activity.loadedInterstitial = null
            activity.advanceSplash()
        }
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "Interstitial1.1")
    }

    override fun onAdShowedFullScreenContent() {}
}
