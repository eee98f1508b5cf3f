package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * data is nullable, so a response may carry only status and message.
 */
data class SettingsConfigResponseEntity(
    @JsonKey("data") @JsonMarker val data: SettingsConfigModelEntity?,
    @JsonKey("statusCode") @JsonMarker val status: Int,
    @JsonKey("message") @JsonMarker val message: String?
)
