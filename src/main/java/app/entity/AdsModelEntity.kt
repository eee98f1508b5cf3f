package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * One personal ad: its title, text, banner image and link, any of which may be absent.
 */
data class AdsModelEntity(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("banner") @Expose val banner: String?,
    @SerializedName("link") @Expose val link: String?
)
