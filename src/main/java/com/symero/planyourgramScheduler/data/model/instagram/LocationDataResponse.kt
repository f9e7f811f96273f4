/*
 * Gson model for a place's coordinates and postal parts, with a method that joins the parts that
 * are present into one address line.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.StringJsonDeserializer

data class LocationDataResponse(
    @SerializedName("latitude") val lat: Float?,
    @SerializedName("longitude") val lng: Float?,
    @SerializedName("zip")
    @JsonAdapter(StringJsonDeserializer::class)
    val zip: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("country") val country: String?
) {
    /**
     * Appends street, city, state, zip and country in that order, skipping nulls, with ", " after
     * every part but country. For example, city Rome and country Italy give "Rome, Italy", city
     * Rome alone gives "Rome, " and all nulls give an empty string.
     */
    fun getAddress(): String {
        val builder = StringBuilder()

        this.street?.run {
            builder.append("$this, ")
        }
        this.city?.run {
            builder.append("$this, ")
        }
        this.state?.run {
            builder.append("$this, ")
        }
        this.zip?.run {
            builder.append("$this, ")
        }
        this.country?.run {
            builder.append(this)
        }

        return builder.toString()
    }
}
