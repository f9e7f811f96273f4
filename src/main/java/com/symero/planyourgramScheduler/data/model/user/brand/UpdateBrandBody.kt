/*
 * Request body for updating a brand; every field is a nullable var defaulting to null, so an
 * instance can start empty and be filled field by field.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class UpdateBrandBody(
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("industry") var industry: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("industry_id") var industryId: Int? = null,
    @SerializedName("team_members_count") var teamMembersCount: String? = null
)
