/*
 * Gson-mapped entry giving a strategy's sort position for an account and type; all fields are
 * nullable and mutable.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class SortedStrategy(
    @SerializedName("account_id")
    var accountId: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("strategy_id")
    var strategyId: Int? = null,
    @SerializedName("type")
    var type: String? = null
)
