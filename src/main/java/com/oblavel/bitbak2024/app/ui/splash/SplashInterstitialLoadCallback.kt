/*
 * Receives the result of loading the splash interstitial and keeps the activity and AppStateModel
 * pointing at the same ad. On success it attaches SplashInterstitialCallback so later show events
 * report there. On failure both references become null, and the error's domain, code and message
 * go into the logged detail.
 */
package com.oblavel.bitbak2024.app.ui.splash

import analytics.AnalyticsLogger
import android.os.Bundle
import bundles.BundleFactory
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import state.AppStateModel

class SplashInterstitialLoadCallback(private val activity: SplashActivity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val errorDetail = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN - Error: $errorDetail")
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Failed1.1")

        activity.preloadedInterstitial = null
        AppStateModel.preloadedInterstitial = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val bundle = Bundle()
        bundle.putString("label", "Interstitial")
        bundle.putString("detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Loaded1.1")

        activity.preloadedInterstitial = interstitialAd
        // Attached through the stored field, so the callback belongs to the ad that was just kept.
        activity.preloadedInterstitial?.fullScreenContentCallback = SplashInterstitialCallback(activity)
        AppStateModel.preloadedInterstitial = interstitialAd
    }
}
