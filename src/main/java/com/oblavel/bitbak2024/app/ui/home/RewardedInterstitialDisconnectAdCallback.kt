/*
 * Reacts to full-screen events of the rewarded interstitial ad shown on disconnect. Each event is
 * logged through AnalyticsLogger with label RewardedInterstitialDisconnect and an event name
 * ending in 1.1; the two terminal events, dismissed and failed to show, only clear
 * activity.rewardedInterstitialAd and, unlike the plain interstitial callback, do not call
 * disconnectUi.
 */
package com.oblavel.bitbak2024.app.ui.home

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialDisconnectAdCallback(
    private val activity: MainActivity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create(
            "label", "RewardedInterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "RewIntDisAdClicked1.1"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create(
            "label", "RewardedInterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "RewIntDisAdDismissedFullScreenContent1.1"
        )
        // Releases the spent ad; no UI change follows here.
        activity.rewardedInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Note the spaced separator: domain D, code 3 and message M give "ByVPN - Error : domain:
        // D, code: 3, message: M".
        val errorMsg = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        val bundle = BundleFactory.create(
            "label", "RewardedInterstitialDisconnect",
            "detail", "ByVPN - Error : $errorMsg"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "RewIntDisAdFailedToShowFullScreenContent1.1"
        )
        // Same cleanup as on dismissal, so a failed show leaves no stale ad reference.
        activity.rewardedInterstitialAd = null
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create(
            "label", "RewardedInterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "RewIntDisAdImpression1.1"
        )
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create(
            "label", "RewardedInterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "RewIntDisAdShowedFullScreenContent1.1"
        )
    }
}
