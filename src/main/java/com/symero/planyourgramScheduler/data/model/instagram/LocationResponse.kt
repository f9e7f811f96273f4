/*
 * Gson model for a place: a numeric id, a name, nested address data and an optional
 * previously-tagged flag.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.IntJsonDeserializer

data class LocationResponse(
    @SerializedName("id")
    @JsonAdapter(IntJsonDeserializer::class)
    val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("location") val location: LocationDataResponse,
    val isPreviouslyTagged: Boolean? = null
)
