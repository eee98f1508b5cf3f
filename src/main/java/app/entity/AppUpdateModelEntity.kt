package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * appVersion is a Float, so it can hold only one decimal point.
 */
data class AppUpdateModelEntity(
    @JsonKey("appVersion") @JsonMarker val appVersion: Float,
    @JsonKey("forceUpdate") @JsonMarker val forceUpdate: Boolean,
    @JsonKey("updateText") @JsonMarker val updateText: String,
    @JsonKey("englishUpdateText") @JsonMarker val englishUpdateText: String
)
