/*
 * Receives the full screen events for one shown app open ad and relays them to AppOpenAdManager
 * and to the splash's OnAdFinishedListener. Dismissal and a failure to show both clear the stored
 * ad and the showing flag before calling onDismissed, so the manager can load again and the caller
 * proceeds in either case. The remaining events only log analytics.
 */
package com.oblavel.bitbak2024.app

import analytics.AnalyticsLogger

import android.os.Bundle

import bundles.BundleFactory

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAdCallback(
    val manager: App.AppOpenAdManager,
    val listener: App.OnAdFinishedListener
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Set the reference to null so isAdAvailable() returns false.
        manager.ad = null
        // Clearing isShowing lets a later showAd call get past its first check.
        manager.resetShowing()
        val labeledBundle: Bundle = BundleFactory.create(
            "label",
            "AppOpen",
            "detail",
            ""
        )
        AnalyticsLogger.logEvent(
            labeledBundle,
            "AppOpenAdDismissedFullScreenContent1.1"
        )
        // Called last, after the manager state is reset, so any work started from onDismissed sees
        // no ad and no showing flag.
        listener.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Uses the same reset as dismissal, so a failed show leaves the manager ready for another
        // load.
        manager.ad = null
        manager.resetShowing()
        val labeledBundle: Bundle = BundleFactory.create(
            "label",
            "AppOpen",
            "detail",
            ""
        )
        AnalyticsLogger.logEvent(
            labeledBundle,
            "AppOpenAdFailedToShowFullScreenContent1.1"
        )
        listener.onDismissed()
    }

    /**
     * Showing, clicks and impressions leave the manager state unchanged and are only logged.
     */
    override fun onAdShowedFullScreenContent() {
        val labeledBundle: Bundle = BundleFactory.create(
            "label",
            "AppOpen",
            "detail",
            ""
        )
        AnalyticsLogger.logEvent(
            labeledBundle,
            "AppOpenAdShowedFullScreenContent1.1"
        )
    }

    override fun onAdClicked() {
        val labeledBundle: Bundle = BundleFactory.create(
            "label",
            "AppOpen",
            "detail",
            ""
        )
        AnalyticsLogger.logEvent(
            labeledBundle,
            "AppOpenAdClicked1.1"
        )
    }

    override fun onAdImpression() {
        val labeledBundle: Bundle = BundleFactory.create(
            "label",
            "AppOpen",
            "detail",
            ""
        )
        AnalyticsLogger.logEvent(
            labeledBundle,
            "AppOpenAdImpression1.1"
        )
    }
}
