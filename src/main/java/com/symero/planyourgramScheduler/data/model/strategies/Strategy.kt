/*
 * Maps one strategy record to and from JSON through Gson, binding each property to the snake_case
 * key named in its SerializedName.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, which gives Gson a no-argument constructor; keys missing from
 * the JSON stay null, and isDefault and isTemplate are Int, not Boolean.
 */
data class Strategy(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("account_id")
    var accountId: Int? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("color_hex")
    var colorHex: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("is_default")
    var isDefault: Int? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("is_template")
    var isTemplate: Int? = null,
    @SerializedName("order_num")
    var orderNum: Int? = null
)
