/*
 * Mirrors DisConnectingInterstitialCallback for the rewarded interstitial format. Each event is
 * logged under RewardedInterstitialDisconnect with a RewInt-prefixed name, and both terminal
 * events clear DisConnectingActivity.rewardedInterstitialAd and finish the activity. Reward
 * handling is absent here; the class reacts only to full-screen content events, so leaving the
 * screen does not depend on whether a reward was earned.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class DisConnectingRewardedInterstitialCallback(private val activity: DisConnectingActivity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdClicked1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent1.1")
        activity.rewardedInterstitialAd = null // Set the ad to null
        activity.finish() // Finish the activity when the ad is dismissed
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val bundle = BundleFactory.create(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            "WithoutVPN - Error: domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        // The error's domain, code and message go into detail, so failures can be told apart in
        // analytics while the user still leaves the screen.
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent1.1")
        activity.rewardedInterstitialAd = null // Set the ad to null
        activity.finish() // Finish the activity if the ad fails to show
    }

    /**
     * Impression, click and showed events only log and leave the ad field set until a terminal
     * event.
     */
    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdImpression1.1")
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdShowedFullScreenContent1.1")
    }
}
