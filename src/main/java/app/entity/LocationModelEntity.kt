package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * Each location carries its own server list under the JSON key servers.
 */
data class LocationModelEntity(
    @JsonKey("name") @JsonMarker val name: String,
    @JsonKey("flagUrl") @JsonMarker val flagUrl: String,
    @JsonKey("briefName") @JsonMarker val briefName: String,
    @JsonKey("servers") @JsonMarker val servers: List<ServerModelEntity>
)
