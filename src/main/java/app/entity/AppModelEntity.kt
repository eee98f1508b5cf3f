package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * The app section of the settings: the update link and whether the splash auto-connects.
 */
data class AppModelEntity(
    @JsonKey("updateLink") @JsonMarker val updateLink: String?,
    @JsonKey("autoConnect") @JsonMarker val autoConnect: Boolean
)
