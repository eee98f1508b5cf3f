package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * The app section of the settings: the update link, whether the splash auto-connects, the store
 * link, and the ad units, switches and delays of the app-open, connect and disconnect ads.
 */
data class AppModelEntity(
    @JsonKey("updateLink") @JsonMarker val updateLink: String?,
    @JsonKey("autoConnect") @JsonMarker val autoConnect: Boolean,
    @JsonKey("googlePlayLink") @JsonMarker val googlePlayLink: String?,
    @JsonKey("showAdmobAds") @JsonMarker val showAdmobAds: Boolean,
    @JsonKey("appOpenAdUnit") @JsonMarker val appOpenAdUnit: String?,
    @JsonKey("interstitialConnectAdUnit") @JsonMarker val interstitialConnectAdUnit: String?,
    @JsonKey("intConActive") @JsonMarker val intConActive: Boolean,
    @JsonKey("connectDelay") @JsonMarker val connectDelay: Int,
    @JsonKey("rewardInterstitialConnectAdUnit") @JsonMarker val rewardInterstitialConnectAdUnit: String?,
    @JsonKey("interstitialDisconnectAdUnit") @JsonMarker val interstitialDisconnectAdUnit: String?,
    @JsonKey("intDisActive") @JsonMarker val intDisActive: Boolean,
    @JsonKey("rewardInterstitialDisconnectAdUnit") @JsonMarker val rewardInterstitialDisconnectAdUnit: String?,
    @JsonKey("rewIntDisActive") @JsonMarker val rewIntDisActive: Boolean,
    @JsonKey("disconnectDelay") @JsonMarker val disconnectDelay: Int
)
