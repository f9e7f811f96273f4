/*
 * Holds one brand record as Gson reads it from JSON, binding snake_case keys to properties through
 * SerializedName and parsing has_setup with BooleanJsonDeserializer. The count fields at the end
 * carry no SerializedName, so their JSON keys follow the field naming policy of whichever Gson
 * instance parses them.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.BooleanJsonDeserializer

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. A
 * key missing from the JSON then keeps its default, for example id stays -1 and the rest stay
 * null.
 */
data class Brand(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("business_id") var businessId: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("deleted_at") var deletedAt: String? = null,
    @SerializedName("has_setup")
    @JsonAdapter(BooleanJsonDeserializer::class)
    var hasSetup: Boolean? = null,
    @SerializedName("industry") var industry: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("roles") var roles: List<BrandRole?>? = null,
    @SerializedName("timezone") var timezone: Int? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,

    @SerializedName("brand_timezone") var brandTimezone: String? = null,
    @SerializedName("new_industry") var newIndustry: NewIndustry? = null,
    @SerializedName("team_members_count") var teamMembersCount: String? = null,

    @SerializedName("brand_role") var brandRole: String? = null,
    @SerializedName("linktree_profile_metadata")
    var linktreeProfileMetadata: LinktreeProfileMetadata? = null,

    @SerializedName("uuid") var uuid: String? = null,


    var gridMediaCount: Int? = null,
    var mediaSectionTotal: Int? = null,
    var postedCountMonth: Int? = null,
    var scheduledCount: Int? = null,
    var igScheduledDaily: Int? = null,

    var scheduledPostsVideosCountMonth :Int? = null,
    var uploadedVideosCountMonth: Int? = null,
    var crosspostCountMonth:Int? = null,
)
