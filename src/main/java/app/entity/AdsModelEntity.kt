package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * One personal ad: its title, text, banner image and link, any of which may be absent.
 */
data class AdsModelEntity(
    @JsonKey("title") @JsonMarker val title: String?,
    @JsonKey("text") @JsonMarker val text: String?,
    @JsonKey("banner") @JsonMarker val banner: String?,
    @JsonKey("link") @JsonMarker val link: String?
)
