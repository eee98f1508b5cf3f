package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * This adds address to the operator fields; every field defaults to empty.
 */
data class SmartOperatorModelEntity(
    @JsonKey("operator") @JsonMarker val operator:String = "",
    @JsonKey("address") @JsonMarker val address:String = "",
    @JsonKey("countries") @JsonMarker val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
