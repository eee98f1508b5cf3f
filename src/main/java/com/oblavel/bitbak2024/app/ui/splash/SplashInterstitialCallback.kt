/*
 * Handles the show lifecycle of the interstitial that SplashInterstitialLoadCallback attaches it
 * to. Each event is logged under its own "IntCon…" name. Dismissal and failure to show run the
 * same cleanup: the ad is removed from the activity and from AppStateModel, AppPrefs.smartActive
 * is switched off, and control passes to AdNavigator.afterInterstitial.
 */
package com.oblavel.bitbak2024.app.ui.splash

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import navigation.AdNavigator
import app.prefs.AppPrefs
import state.AppStateModel

class SplashInterstitialCallback(private val activity: SplashActivity) : FullScreenContentCallback() {
    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent1.1")

        activity.preloadedInterstitial = null
        AppPrefs.smartActive = false
        // Copied from the activity after it was nulled just above, so AppStateModel also ends up
        // null; swapping these two lines would leave the shared model holding the spent ad.
        AppStateModel.preloadedInterstitial = activity.preloadedInterstitial
        AdNavigator.afterInterstitial(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val errorDetail = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN - Error: $errorDetail")
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent1.1")

        // Same cleanup as on dismissal, so navigation continues whether or not the ad could be
        // shown.
        activity.preloadedInterstitial = null
        AppStateModel.preloadedInterstitial = null
        AppPrefs.smartActive = false
        AdNavigator.afterInterstitial(activity)
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression1.1")
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent1.1")
    }
}
