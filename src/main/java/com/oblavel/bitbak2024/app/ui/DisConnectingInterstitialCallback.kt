/*
 * Logs the full-screen events of the disconnect interstitial under the InterstitialDisconnect
 * label and closes DisConnectingActivity once the ad is gone. Dismissal and show failure take the
 * same two steps, clearing interstitialAd and then calling finish, so the user leaves the screen
 * whether or not the ad was seen. Only the logged event name and the error text in detail differ
 * between the two.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class DisConnectingInterstitialCallback(private val activity: DisConnectingActivity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "InterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "IntDisAdClicked1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "InterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "IntDisAdDismissedFullScreenContent1.1")
        // The field is cleared before finish, so a later check of interstitialAd does not find an
        // ad that can no longer be shown.
        activity.interstitialAd = null
        activity.finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val bundle = BundleFactory.create(
            "label",
            "InterstitialDisconnect",
            "detail",
            "WithoutVPN - Error: domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent1.1")
        activity.interstitialAd = null
        activity.finish()
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "InterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "IntDisAdImpression1.1")
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create("label", "InterstitialDisconnect", "detail", "WithoutVPN")
        AnalyticsLogger.logEvent(bundle, "IntDisAdShowedFullScreenContent1.1")
    }
}
