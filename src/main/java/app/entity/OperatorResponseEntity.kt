package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * data stays an unparsed String here, and status maps from the statusCode key.
 */
data class OperatorResponseEntity(
    @JsonKey("data") @JsonMarker val data: String,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
