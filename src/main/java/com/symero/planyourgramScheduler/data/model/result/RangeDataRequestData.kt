/*
 * Gson reads one metric from JSON, with each SerializedName mapping a snake_case key such as
 * previous_value to its camelCase property.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null.
 */
data class RangeDataRequestData(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: Float? = null,
    @SerializedName("previous_value")
    var previousValue: Float? = null,
    @SerializedName("change")
    var change: String? = null,
    @SerializedName("change_difference")
    var changeDifference: Float? = null,
    @SerializedName("change_percent")
    var changePercent: Float? = null
)
