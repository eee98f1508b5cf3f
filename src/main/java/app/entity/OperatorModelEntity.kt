package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * The defaults allow an empty operator; the mutable countries list can grow later.
 */
data class OperatorModelEntity(
    @JsonKey("operator") @JsonMarker val operator:String = "",
    @JsonKey("countries") @JsonMarker val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
