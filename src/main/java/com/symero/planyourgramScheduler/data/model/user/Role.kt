/*
 * Gson maps one role record from JSON onto these properties by their snake_case keys.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave their field at its null default.
 */
data class Role(
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("guard_name")
    var guardName: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("pivot")
    var pivot: Pivot? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
