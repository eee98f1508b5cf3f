/*
 * Decodes base64 batch text, and starts the splash's interstitial load with
 * SplashInterstitialLoadCallback receiving the result.
 */
package util

import app.prefs.AppPrefs
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import com.oblavel.bitbak2024.app.ui.splash.SplashInterstitialLoadCallback
import java.util.Base64

object InterstitialHost {
    /**
     * Decodes batch text sent as base64 (standard or URL-safe, padding and line breaks optional).
     * Text that is not base64 gives "".
     */
    fun decodeConfig(text: String): String = try {
        // The replacements map URL-safe - and _ to + and /, so ab-_ becomes ab+/. The MIME decoder
        // skips line breaks, and the bytes are read in the platform charset.
        String(Base64.getMimeDecoder().decode(text.trim().replace('-', '+').replace('_', '/')))
    } catch (e: IllegalArgumentException) {
        ""
    }

    /** Preloads the splash's interstitial for later (the smart disconnect ad unit). */
    fun preload(activity: SplashActivity) {
        // With no ad unit stored, nothing is loaded.
        val adUnit = AppPrefs.interstitialSmartDisconnectAdUnit ?: return
        InterstitialAd.load(activity, adUnit, AdManagerAdRequest.Builder().build(), SplashInterstitialLoadCallback(activity))
    }
}
