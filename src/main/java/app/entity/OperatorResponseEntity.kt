/*
 * Wraps a response whose "data" payload is a single string, not a parsed object.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * The "statusCode" key is read into status, and message may be null.
 */
data class OperatorResponseEntity(
    @SerializedName("data") @Expose val data: String,
    @SerializedName("statusCode") @Expose val status: Int,
    @SerializedName("message") @Expose val message: String?
)
