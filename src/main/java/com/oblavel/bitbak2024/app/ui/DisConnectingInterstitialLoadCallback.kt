/*
 * Stores a loaded interstitial on DisConnectingActivity and wires it to
 * DisConnectingInterstitialCallback, which later clears the field and finishes the activity. Each
 * outcome is logged first, and on failure the load error's domain, code and message are logged
 * too.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import bundles.BundleFactory
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Either load outcome calls updateDisconnectState, so the disconnect flow carries on without an
 * ad. After a failure interstitialAd stays null.
 */
class DisConnectingInterstitialLoadCallback(private val activity: DisConnectingActivity) :
    InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = BundleFactory.create(
            "label",
            "InterstitialDisconnect",
            "detail",
            "WithoutVPN - Error:domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToLoad1.1")
        activity.interstitialAd = null // Set the ad to null
        activity.updateDisconnectState()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Built directly as a Bundle rather than through BundleFactory, with the same label and
        // detail keys.
        val bundle = Bundle().apply { putString("label", "InterstitialDisconnect"); putString("detail", "WithoutVPN") }
        AnalyticsLogger.logEvent(bundle, "IntDisAdLoaded1.1")
        activity.interstitialAd = interstitialAd
        // Attaching the callback before updateDisconnectState means the ad already reports
        // dismissal or show failure to the activity when that step runs; the ?. only guards the
        // field just assigned.
        activity.interstitialAd?.fullScreenContentCallback = DisConnectingInterstitialCallback(activity)
        activity.updateDisconnectState()
    }
}
