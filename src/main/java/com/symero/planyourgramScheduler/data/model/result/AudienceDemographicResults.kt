/*
 * One breakdown result: dimension_values lists the dimension values it counts, and value holds
 * that count.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudienceDemographicResults (
        @field:SerializedName("dimension_values") var dimensionValues: List<String>? = null,
        @field:SerializedName("value") var value: Int? = null
)
