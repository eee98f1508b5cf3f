package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * ads is nullable, so it may be absent even when showAds is true.
 */
data class PersonalAdsModelEntity(
    @JsonKey("showAds") @JsonMarker val showAds: Boolean,
    @JsonKey("ads") @JsonMarker val ads: AdsModelEntity?
)
