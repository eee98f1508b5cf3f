package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * The defaults allow an empty operator; the mutable countries list can grow later.
 */
data class OperatorModelEntity(
    @JsonKey("operator") @JsonMarker val operator:String = "",
    @JsonKey("countries") @JsonMarker val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
