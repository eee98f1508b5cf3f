package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * The app section of the settings: the update link, whether the splash auto-connects, the store
 * link, and the ad units, switches and delays of the app-open, connect and disconnect ads.
 */
data class AppModelEntity(
    @SerializedName("updateLink") @Expose val updateLink: String?,
    @SerializedName("autoConnect") @Expose val autoConnect: Boolean,
    @SerializedName("googlePlayLink") @Expose val googlePlayLink: String?,
    @SerializedName("showAdmobAds") @Expose val showAdmobAds: Boolean,
    @SerializedName("appOpenAdUnit") @Expose val appOpenAdUnit: String?,
    @SerializedName("interstitialConnectAdUnit") @Expose val interstitialConnectAdUnit: String?,
    @SerializedName("intConActive") @Expose val intConActive: Boolean,
    @SerializedName("connectDelay") @Expose val connectDelay: Int,
    @SerializedName("rewardInterstitialConnectAdUnit") @Expose val rewardInterstitialConnectAdUnit: String?,
    @SerializedName("interstitialDisconnectAdUnit") @Expose val interstitialDisconnectAdUnit: String?,
    @SerializedName("intDisActive") @Expose val intDisActive: Boolean,
    @SerializedName("rewardInterstitialDisconnectAdUnit") @Expose val rewardInterstitialDisconnectAdUnit: String?,
    @SerializedName("rewIntDisActive") @Expose val rewIntDisActive: Boolean,
    @SerializedName("disconnectDelay") @Expose val disconnectDelay: Int
)
