/*
 * A single mutable slot, null until an interstitial is stored.
 */
package state

import com.google.android.gms.ads.interstitial.InterstitialAd

/** App-wide state kept beyond the splash: the preloaded interstitial. */
object AppStateModel {
    var preloadedInterstitial: InterstitialAd? = null
}
