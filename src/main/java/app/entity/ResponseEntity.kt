/*
 * Maps a response envelope in which data holds the list of locations and "statusCode" is read into
 * status.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * Every field except status is nullable, so callers must handle each of these keys being absent:
 * the location list, the message, the blocked and user-region flags, the info text, the dialog
 * flag and the smart flag.
 */
data class ResponseEntity(
    @SerializedName("data") @Expose val data: List<LocationModelEntity>?,
    @SerializedName("statusCode") @Expose val status: Int,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("isBlocked") @Expose val isBlocked: Boolean?,
    @SerializedName("isIranianUser") @Expose val isIranianUser: Boolean?,
    @SerializedName("info") @Expose val info: String?,
    @SerializedName("showDialog") @Expose val showDialog: Boolean?,
    @SerializedName("smartActive") @Expose val smartActive: Boolean?
)
