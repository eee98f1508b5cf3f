/*
 * Reports each full-screen event of the connecting interstitial to AnalyticsLogger and, once the
 * ad leaves the screen, hands control back to ConnectingActivity. Dismissal and show failure both
 * clear interstitialAd, send the pinarvpnconnectV2ray broadcast and then call
 * finishOrIncrementCounter; only the failure path calls markConnected first. The event names match
 * those of ConnectingVpnInterstitialCallback, so the detail value WithOutVPN is what tells the two
 * apart in analytics.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.content.Intent
import bundles.BundleFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ConnectingNoVpnInterstitialCallback(private val activity: ConnectingActivity) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "WithOutVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked1.1")
    }

    override fun onAdDismissedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "WithOutVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent1.1")
        activity.interstitialAd = null
        // The broadcast goes out before finishOrIncrementCounter, while the activity has not yet
        // been asked to finish.
        activity.sendBroadcast(Intent("pinarvpnconnectV2rayBroadCastIntentFilter"))
        activity.finishOrIncrementCounter()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val bundle = BundleFactory.create(
            "label",
            "Interstitial",
            "detail",
            "WithOutVPN - Error:domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent1.1")
        activity.interstitialAd = null
        activity.markConnected()
        activity.sendBroadcast(Intent("pinarvpnconnectV2rayBroadCastIntentFilter"))
        activity.finishOrIncrementCounter()
    }

    /**
     * Impression, click and showed events only log; they change no activity state.
     */
    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "WithOutVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression1.1")
    }

    override fun onAdShowedFullScreenContent() {
        val bundle = BundleFactory.create("label", "Interstitial", "detail", "WithOutVPN")
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent1.1")
    }
}
