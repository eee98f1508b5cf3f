package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * The ad section of the settings: the app-open flags and the smart connect and disconnect
 * interstitials, each with its launch-count interval.
 */
data class AdmobModelEntity(
    @JsonKey("appOpenActive") @JsonMarker val appOpenActive: Boolean,
    @JsonKey("appOpenInIran") @JsonMarker val appOpenInIran: Boolean,
    @JsonKey("intSmartConActive") @JsonMarker val intSmartConActive: Boolean,
    @JsonKey("intSmartDisconnectActive") @JsonMarker val intSmartDisconnectActive: Boolean,
    @JsonKey("interstitialSmartConnectAdUnit") @JsonMarker val interstitialSmartConnectAdUnit: String?,
    @JsonKey("interstitialSmartDisconnectAdUnit") @JsonMarker val interstitialSmartDisconnectAdUnit: String?,
    @JsonKey("intSmartConInterval") @JsonMarker val intSmartConInterval: Int,
    @JsonKey("smartDisconnectInterval") @JsonMarker val smartDisconnectInterval: Int
)
