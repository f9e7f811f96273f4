/*
 * Gson wrapper for JSON whose data array lists demographic entries; null when the array is absent.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudienceDemographicArray (
        @field:SerializedName("data") var data: List<AudienceDemographicRequestData>? = null
)
