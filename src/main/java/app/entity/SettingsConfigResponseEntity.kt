package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * data is nullable, so a response may carry only status and message.
 */
data class SettingsConfigResponseEntity(
    @JsonKey("data") @JsonMarker val data: SettingsConfigModelEntity?,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
