package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * data arrives as a plain String; the statusCode key fills status.
 */
data class SmartOperatorResponseEntity(
    @JsonKey("data") @JsonMarker val data: String,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
