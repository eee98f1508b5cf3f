package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * data arrives as a plain String; the statusCode key fills status.
 */
data class SmartOperatorResponseEntity(
    @JsonKey("data") @JsonMarker val data: String,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
