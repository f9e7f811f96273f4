/*
 * Gson mapping of one demographic entry: name, period, title and description, plus a nested
 * total_value block holding the breakdowns; any missing key leaves null.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudienceDemographicRequestData (
        @field:SerializedName("name") var name: String? = null,
        @field:SerializedName("period") var period: String? = null,
        @field:SerializedName("total_value") var totalValue: AudienceDemographicTotalValue? = null,
        @field:SerializedName("title") var title: String? = null,
        @field:SerializedName("description") var description: String? = null
)
