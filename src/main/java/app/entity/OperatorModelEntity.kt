/*
 * Maps an operator JSON object to its name and the locations offered under it.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * Every parameter has a default, so an instance can be built with no arguments; countries then
 * starts as an empty mutable list.
 */
data class OperatorModelEntity(
    @SerializedName("operator") @Expose val operator:String = "",
    @SerializedName("countries") @Expose val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
