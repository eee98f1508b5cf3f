package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * ping is kept as a String, while id and count are Ints.
 */
data class ServerModelEntity(
    @JsonKey("name") @JsonMarker val name: String,
    @JsonKey("ping") @JsonMarker val ping: String,
    @JsonKey("id") @JsonMarker val id: Int,
    @JsonKey("count") @JsonMarker val count: Int,
    @JsonKey("ip") @JsonMarker val ip: String,
    @JsonKey("address") @JsonMarker val address: String
)
