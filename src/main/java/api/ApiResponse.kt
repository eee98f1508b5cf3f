/*
 * Plain data holders with no logic: Config nests Smart and AdsConfig, and Version pairs a numeric
 * version with a force-update flag.
 */
package api

import app.entity.AppModelEntity
import model.AdsConfig

/** The splash settings as the API sends them: app settings, ad config and app version. */
data class ApiResponse(val appSettings: AppModelEntity, val config: Config, val version: Version) {
    /** The smart ads, and when ads are loaded through the VPN. */
    data class Config(val smart: Smart, val ads: AdsConfig)

    /**
     * Has the same eight fields as AdmobModelEntity, but here the two app-open flags are var, so
     * code holding the parsed object can change them in place.
     */
    data class Smart(
        var appOpenActive: Boolean,
        var appOpenInIran: Boolean,
        val intSmartConActive: Boolean,
        val intSmartDisconnectActive: Boolean,
        val interstitialSmartConnectAdUnit: String?,
        val interstitialSmartDisconnectAdUnit: String?,
        val intSmartConInterval: Int,
        val smartDisconnectInterval: Int
    )

    data class Version(val version: Float, val forceUpdate: Boolean)
}
