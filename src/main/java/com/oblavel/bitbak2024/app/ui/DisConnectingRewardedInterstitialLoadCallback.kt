/*
 * Logs the outcome of the rewarded interstitial load for DisConnectingActivity. On success it
 * attaches DisConnectingRewardedInterstitialCallback, so the shown ad later clears the field and
 * finishes the activity.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import bundles.BundleFactory
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/**
 * Fills rewardedInterstitialAd, a separate field from interstitialAd. Both outcomes call
 * updateDisconnectState, so the flow does not depend on the ad loading.
 */
class DisConnectingRewardedInterstitialLoadCallback(private val activity: DisConnectingActivity) :
    RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = BundleFactory.create(
            "label",
            "RewardedInterstitialDisconnect",
            "detail",
            "WithoutVPN - Error: domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        // Logged before the field is cleared and updateDisconnectState runs, so the event is
        // recorded whatever that step then does.
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToLoad1.1")
        activity.rewardedInterstitialAd = null // Set the ad to null
        activity.updateDisconnectState()
    }

    override fun onAdLoaded(rewardInterstitialAd: RewardedInterstitialAd) {
        // Uses the same label and detail strings as the failure path, so both outcomes group
        // together in analytics.
        val bundle = Bundle().apply { putString("label", "RewardedInterstitialDisconnect"); putString("detail", "WithoutVPN") }
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdLoaded1.1")
        activity.rewardedInterstitialAd = rewardInterstitialAd
        // The callback is attached before updateDisconnectState runs, so the ad is fully wired by
        // then.
        activity.rewardedInterstitialAd?.fullScreenContentCallback = DisConnectingRewardedInterstitialCallback(activity)
        activity.updateDisconnectState()
    }
}
