package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * The ad section of the settings: the app-open flags and the smart connect and disconnect
 * interstitials, each with its launch-count interval.
 */
data class AdmobModelEntity(
    @SerializedName("appOpenActive") @Expose val appOpenActive: Boolean,
    @SerializedName("appOpenInIran") @Expose val appOpenInIran: Boolean,
    @SerializedName("intSmartConActive") @Expose val intSmartConActive: Boolean,
    @SerializedName("intSmartDisconnectActive") @Expose val intSmartDisconnectActive: Boolean,
    @SerializedName("interstitialSmartConnectAdUnit") @Expose val interstitialSmartConnectAdUnit: String?,
    @SerializedName("interstitialSmartDisconnectAdUnit") @Expose val interstitialSmartDisconnectAdUnit: String?,
    @SerializedName("intSmartConInterval") @Expose val intSmartConInterval: Int,
    @SerializedName("smartDisconnectInterval") @Expose val smartDisconnectInterval: Int
)
