/*
 * Pairs a flag that switches ads on or off with their details.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * ads is nullable, so it can be missing even when showAds is true.
 */
data class PersonalAdsModelEntity(
    @SerializedName("showAds") @Expose val showAds: Boolean,
    @SerializedName("ads") @Expose val ads: AdsModelEntity?
)
