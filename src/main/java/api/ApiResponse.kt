package api

import app.entity.AppModelEntity

/** The splash settings as the API sends them: app settings, smart ad config and app version. */
data class ApiResponse(val appSettings: AppModelEntity, val config: Config, val version: Version) {
    data class Config(val smart: Smart)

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
