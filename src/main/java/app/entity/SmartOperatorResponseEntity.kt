/*
 * Envelope whose "data" is a single string rather than a parsed object.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * "statusCode" maps to status, and message is the only nullable field.
 */
data class SmartOperatorResponseEntity(
    @SerializedName("data") @Expose val data: String,
    @SerializedName("statusCode") @Expose val status: Int,
    @SerializedName("message") @Expose val message: String?
)
