package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * appVersion is a Float, so it can hold only one decimal point.
 */
data class AppUpdateModelEntity(
    @JsonKey("appVersion") @JsonMarker val appVersion: Float,
    @JsonKey("forceUpdate") @JsonMarker val forceUpdate: Boolean,
    @JsonKey("updateText") @JsonMarker val updateText: String,
    @JsonKey("englishUpdateText") @JsonMarker val englishUpdateText: String
)
