package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * Each location carries its own server list under the JSON key servers.
 */
data class LocationModelEntity(
    @JsonKey("name") @JsonMarker val name: String,
    @JsonKey("flagUrl") @JsonMarker val flagUrl: String,
    @JsonKey("briefName") @JsonMarker val briefName: String,
    @JsonKey("servers") @JsonMarker val servers: List<ServerModelEntity>
)
