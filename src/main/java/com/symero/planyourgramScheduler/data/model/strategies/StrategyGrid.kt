/*
 * Repeats the Strategy fields and adds a sequence id, a strategy id, a container type and a sort
 * value, all nullable and read or written by Gson.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.IntegerJsonDeserializer

/**
 * uniqueId, containerType and sort have no SerializedName, so Gson matches them by their field
 * names; only isTemplate is read through IntegerJsonDeserializer, unlike the plain Int isTemplate
 * in Strategy.
 */
data class StrategyGrid(

    var uniqueId: Int? = null,

    @SerializedName("sequence_id")
    var sequenceId: Int? = null,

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

    @SerializedName("strategy_id")
    var strategyId: Int? = null,

    @JsonAdapter(value = IntegerJsonDeserializer::class)
    @SerializedName("is_template")
    var isTemplate: Int? = null,

    var containerType: ContainerType? = null,

    var sort: Int? = null
)
