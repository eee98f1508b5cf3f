/*
 * Gson maps an app-update JSON object onto this immutable value, reading each field by the key
 * named in its @SerializedName annotation.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * The version arrives as a Float, and the update text comes in two language variants.
 */
data class AppUpdateModelEntity(
    @SerializedName("appVersion") @Expose val appVersion: Float,
    @SerializedName("forceUpdate") @Expose val forceUpdate: Boolean,
    @SerializedName("updateText") @Expose val updateText: String,
    @SerializedName("englishUpdateText") @Expose val englishUpdateText: String
)
