package app.entity

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as JsonMarker

/**
 * All three sections are non-null, so each must be present when built.
 */
data class SettingsConfigModelEntity(
    @JsonKey("app") @JsonMarker val app: AppModelEntity,
    @JsonKey("admob") @JsonMarker val admob: AdmobModelEntity,
    @JsonKey("appUpdate") @JsonMarker val appUpdate: AppUpdateModelEntity
)
