/*
 * One breakdown: dimension_keys names the dimensions, and results lists the counts taken along
 * those dimensions.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BreakdownsDemographicValues (
        @field:SerializedName("dimension_keys") var dimensionKeys: List<String>? = null,
        @field:SerializedName("results") var results: List<AudienceDemographicResults>? = null
)
