package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * data stays an unparsed String here, and status maps from the statusCode key.
 */
data class OperatorResponseEntity(
    @JsonKey("data") @JsonMarker val data: String,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
