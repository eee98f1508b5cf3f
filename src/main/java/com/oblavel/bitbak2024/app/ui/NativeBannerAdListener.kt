/*
 * Logs every lifecycle event of a native banner ad to AnalyticsLogger, with one event name per
 * callback and all of them under the NativeBanner label. Only the load failure fills detail, with
 * the error's domain, code and message. The listener keeps no state and changes no UI.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeBannerAdListener : AdListener() {

    override fun onAdClicked() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClicked1.1")
    }

    override fun onAdClosed() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClosed1.1")
    }

    /**
     * The error text is the only per-event data logged; a failed load triggers no retry or
     * fallback in this listener.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val bundle = BundleFactory.create(
            "label",
            "NativeBanner",
            "detail",
            "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
        )
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdFailedToLoad1.1")
    }

    override fun onAdImpression() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdImpression1.1")
    }

    override fun onAdLoaded() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdLoaded1.1")
    }

    override fun onAdOpened() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdOpened1.1")
    }

    /**
     * Swipe-gesture clicks are logged under their own event name, separate from onAdClicked.
     */
    override fun onAdSwipeGestureClicked() {
        val bundle = BundleFactory.create("label", "NativeBanner", "detail", "")
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdSwipeGestureClicked1.1")
    }
}
