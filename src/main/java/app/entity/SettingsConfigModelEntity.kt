package app.entity

import app.bundle.JsonKey
import app.bundle.JsonMarker

/**
 * All three sections are non-null, so each must be present when built.
 */
data class SettingsConfigModelEntity(
    @JsonKey("app") @JsonMarker val app: AppModelEntity,
    @JsonKey("admob") @JsonMarker val admob: AdmobModelEntity,
    @JsonKey("appUpdate") @JsonMarker val appUpdate: AppUpdateModelEntity
)
