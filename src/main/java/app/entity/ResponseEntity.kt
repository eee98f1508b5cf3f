package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * Every field except status is nullable; the JSON key statusCode fills status.
 */
data class ResponseEntity(
    @JsonKey("data") @JsonMarker val data: List<LocationModelEntity>?,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?,
    @JsonKey("isBlocked") @JsonMarker val isBlocked: Boolean?,
    @JsonKey("isIranianUser") @JsonMarker val isIranianUser: Boolean?,
    @JsonKey("info") @JsonMarker val info: String?,
    @JsonKey("showDialog") @JsonMarker val showDialog: Boolean?,
    @JsonKey("smartActive") @JsonMarker val smartActive: Boolean?
)
