/*
 * Gson serializes this body under snake_case keys; only role has no default and must always be
 * given.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class AttachBrandAccountBody(
    @SerializedName("account_uuids") var accountUuids: List<String>? = null,
    @SerializedName("brand_uuid") var brandUuid: String? = null,
    @SerializedName("user_uuid") var userUuid: String? = null,
    @SerializedName("role") var role: String,
    @SerializedName("send_invite") var sendInvite: Boolean? = true,
)
