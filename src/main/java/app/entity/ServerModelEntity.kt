/*
 * Describes one server inside a location, as parsed from JSON.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * ping arrives as a string, while id and count are integers. ip and address are kept as two
 * separate strings, and none of the six fields is nullable.
 */
data class ServerModelEntity(
    @SerializedName("name") @Expose val name: String,
    @SerializedName("ping") @Expose val ping: String,
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("count") @Expose val count: Int,
    @SerializedName("ip") @Expose val ip: String,
    @SerializedName("address") @Expose val address: String
)
