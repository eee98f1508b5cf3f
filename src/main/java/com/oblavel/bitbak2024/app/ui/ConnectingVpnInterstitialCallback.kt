/*
 * Handles the full-screen events of an interstitial shown while the VPN connection is being set
 * up, and logs each one with detail ByVPN. Dismissal and show failure both clear
 * ConnectingActivity.interstitialAd and end with finishOrIncrementCounter, but they broadcast
 * differently. Dismissal always sends the connected-state broadcast. Failure calls markConnected
 * and sends that broadcast only when isActivityOnTop is true. Neither path sends the connect
 * broadcast that the no-VPN callback uses.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.content.Intent
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ConnectingVpnInterstitialCallback(private val activity: ConnectingActivity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent1.1")
        // Cleared first, so nothing later in this method or in the activity reuses an ad that has
        // already been shown.
        activity.interstitialAd = null
        activity.sendBroadcast(Intent("pinarvpnchangeUiStateToConnectedBroadCastIntentFilter"))
        // The stop broadcast is sent only when the activity is stopping (its exit dialog was opened).
        // It always
        // follows the connected-state broadcast.
        if (activity.isStopping) {
            activity.sendBroadcast(Intent("pinarvpnStopV2rayServiceAndDisconnectIntentFilter"))
        }
        activity.finishOrIncrementCounter()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val bundle = BundleFactory.create(
            "label",
            "Interstitial",
            "detail",
            "ByVPN - Error: domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent1.1")
        activity.interstitialAd = null
        activity.markConnected()
        // Unlike dismissal, this path sends no stop broadcast, even when isStopping is true.
        if (activity.isActivityOnTop()) {
            activity.sendBroadcast(Intent("pinarvpnchangeUiStateToConnectedBroadCastIntentFilter"))
        }
        activity.finishOrIncrementCounter()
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
