package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * Every field except status is nullable; the JSON key statusCode fills status.
 */
data class ResponseEntity(
    @JsonKey("data") @JsonMarker val data: List<LocationModelEntity>?,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?,
    @JsonKey("isBlocked") @JsonMarker val isBlocked: Boolean?,
    @JsonKey("isIranianUser") @JsonMarker val isIranianUser: Boolean?,
    @JsonKey("smartActive") @JsonMarker val smartActive: Boolean?
)
