/*
 * Receives the outcome of an interstitial load for ConnectingActivity and stores it in the
 * activity's interstitialAd field. Both outcomes end in showConnectedState; only the failure path
 * also calls markConnected, after clearing the field.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import bundles.BundleFactory
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ConnectingInterstitialLoadCallback(private val activity: ConnectingActivity) :
    InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = BundleFactory.create(
            "label",
            "Interstitial",
            "detail",
            "WithOutVPN - Error:domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToLoad1.1")
        // Cleared before markConnected and showConnectedState run, so neither of them sees an ad
        // left over from an earlier load.
        activity.interstitialAd = null
        activity.markConnected()
        activity.showConnectedState()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val bundle = Bundle().apply { putString("label", "Interstitial"); putString("detail", "WithOutVPN") }
        AnalyticsLogger.logEvent(bundle, "IntConAdLoaded1.1")
        activity.interstitialAd = interstitialAd
        // The show callback is attached before showConnectedState runs, so it is already in place
        // for any display that follows.
        activity.interstitialAd?.fullScreenContentCallback = ConnectingNoVpnInterstitialCallback(activity)
        activity.showConnectedState()
    }
}
