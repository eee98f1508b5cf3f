/*
 * Maps a smart-operator JSON object: an operator entry plus an address string.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * All three fields default to empty, so a no-argument instance has blank strings and an empty
 * mutable countries list.
 */
data class SmartOperatorModelEntity(
    @SerializedName("operator") @Expose val operator:String = "",
    @SerializedName("address") @Expose val address:String = "",
    @SerializedName("countries") @Expose val countries: MutableList<LocationModelEntity> = mutableListOf()
) {
}
