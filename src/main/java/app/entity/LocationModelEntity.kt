/*
 * Holds one location parsed from JSON: its display fields and the nested list of ServerModelEntity
 * entries read from "servers".
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * The servers list is read-only here.
 */
data class LocationModelEntity(
    @SerializedName("name") @Expose val name: String,
    @SerializedName("flagUrl") @Expose val flagUrl: String,
    @SerializedName("briefName") @Expose val briefName: String,
    @SerializedName("servers") @Expose val servers: List<ServerModelEntity>
)
