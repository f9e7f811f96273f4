/*
 * Same JSON keys as GridBody (action, strategy_ids, type), but with mutable fields that can be set
 * after construction.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class StrategiesActionBody(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("strategy_ids")
    var strategyIds: List<Int>? = null,
    @SerializedName("type")
    var type: String? = null
)
