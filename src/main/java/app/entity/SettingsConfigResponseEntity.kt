/*
 * Envelope for the settings response, with "statusCode" read into status.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * data holds the nested configuration or null, and message may also be null.
 */
data class SettingsConfigResponseEntity(
    @SerializedName("data") @Expose val data: SettingsConfigModelEntity?,
    @SerializedName("statusCode") @Expose val status: Int,
    @SerializedName("message") @Expose val message: String?
)
