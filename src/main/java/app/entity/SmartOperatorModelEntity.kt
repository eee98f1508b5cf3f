package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * This adds address to the operator fields; every field defaults to empty.
 */
data class SmartOperatorModelEntity(
    @JsonKey("operator") @JsonMarker val operator:String = "",
    @JsonKey("address") @JsonMarker val address:String = "",
    @JsonKey("countries") @JsonMarker val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
