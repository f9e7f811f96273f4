/*
 * Gson writes the account UUID, color and label under snake_case keys, and by default it leaves
 * out any that are null.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class StrategyCreateBody(
    @SerializedName("account_uuid")
    val accountUuid: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("label")
    val label: String? = null
)
