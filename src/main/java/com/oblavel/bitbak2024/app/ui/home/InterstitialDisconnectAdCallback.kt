/*
 * Reacts to full-screen events of the interstitial ad shown on disconnect. Each event is logged
 * through AnalyticsLogger with label InterstitialDisconnect and an event name ending in 1.1; the
 * two terminal events, dismissed and failed to show, also clear activity.interstitialAd and call
 * activity.disconnectUi(true), so the disconnect screen is reached whether or not the ad appeared.
 */
package com.oblavel.bitbak2024.app.ui.home

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialDisconnectAdCallback(
    private val activity: MainActivity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create(
            "label", "InterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "IntDisAdClicked1.1"
        )
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create(
            "label", "InterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "IntDisAdDismissedFullScreenContent1.1"
        )
        // Releases the spent ad before the UI switches to its disconnected state.
        activity.interstitialAd = null
        activity.disconnectUi(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // For domain D, code 3 and message M the detail becomes "ByVPN - Error:domain: D, code: 3,
        // message: M".
        val errorMsg = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        val bundle = BundleFactory.create(
            "label", "InterstitialDisconnect",
            "detail", "ByVPN - Error:$errorMsg"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "IntDisAdFailedToShowFullScreenContent1.1"
        )
        // Same cleanup as on dismissal, so a failed show still completes the disconnect.
        activity.interstitialAd = null
        activity.disconnectUi(true)
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create(
            "label", "InterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "IntDisAdImpression1.1"
        )
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create(
            "label", "InterstitialDisconnect",
            "detail", "ByVPN"
        )
        AnalyticsLogger.logEvent(
            bundle,
            "IntDisAdShowedFullScreenContent1.1"
        )
    }
}
