/*
 * Gson request body for creating a brand; every field is nullable and defaults to null, so with
 * Gson's default settings unset fields are left out.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class CreateBrandBody(
    @SerializedName("business_uuid")
    var businessUuid: String? = null,
    @SerializedName("industry")
    var industry: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("industry_id")
    var industryId: Int? = null,
    @SerializedName("team_members_count")
    var teamMembersCount: String? = null
)
