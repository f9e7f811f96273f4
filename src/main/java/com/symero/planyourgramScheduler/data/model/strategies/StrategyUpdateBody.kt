/*
 * Describes a strategy record for Gson, mapping each nullable property to its snake_case JSON key
 * through @SerializedName; every field defaults to null, so callers can fill in only some.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

/**
 * The is_default and is_template flags are typed Int rather than Boolean, so their JSON values are
 * numbers, and a default Gson instance leaves null properties out when writing.
 */
data class StrategyUpdateBody(
    @SerializedName("id")
    var id : Int ?= null,
    @SerializedName("account_uuid")
    var accountUuid : String ?= null,
    @SerializedName("color")
    var color : String ?= null,
    @SerializedName("color_hex")
    var colorHex : String ?= null,
    @SerializedName("created_at")
    var createdAt : String ?= null,
    @SerializedName("is_default")
    var isDefault : Int ?= null,
    @SerializedName("label")
    var label : String ?= null,
    @SerializedName("updated_at")
    var updatedAt : String ?= null,
    @SerializedName("user_uuid")
    var userUuid : String ?= null,
    @SerializedName("is_template")
    var isTemplate : Int ?= null,
)
