/*
 * Groups the app, admob and appUpdate sections of a settings payload into one value.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * All three sections are declared non-null.
 */
data class SettingsConfigModelEntity(
    @SerializedName("app") @Expose val app: AppModelEntity,
    @SerializedName("admob") @Expose val admob: AdmobModelEntity,
    @SerializedName("appUpdate") @Expose val appUpdate: AppUpdateModelEntity
)
