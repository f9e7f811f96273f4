/*
 * Holds insights data mapped by Gson: range_data becomes typed items, while graph_data stays an
 * untyped JSON tree.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
data class AccountInsightsMetricsRequestData (
    @field:SerializedName("range_data") var rangeData: List<RangeDataRequestData>? = null,
    @field:SerializedName("graph_data") var graphData: JsonElement? = null
)
