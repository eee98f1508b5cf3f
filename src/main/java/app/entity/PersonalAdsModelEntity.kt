package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * ads is nullable, so it may be absent even when showAds is true.
 */
data class PersonalAdsModelEntity(
    @JsonKey("showAds") @JsonMarker val showAds: Boolean,
    @JsonKey("ads") @JsonMarker val ads: AdsModelEntity?
)
