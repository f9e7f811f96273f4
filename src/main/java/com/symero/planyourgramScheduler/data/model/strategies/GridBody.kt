/*
 * Gson-mapped JSON body with an optional action, strategy id list and type; fields are read-only.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class GridBody(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("strategy_ids")
    val strategyIds: List<Int>? = null,
    @SerializedName("type")
    val type: String? = null
)
