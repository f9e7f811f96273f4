/*
 * Gson request body naming, by UUID, the accounts to detach from a brand; the list itself may hold
 * null entries.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class DetachBrandAccountBody(
    @SerializedName("account_uuids")
    var accountUuids: List<String?>? = null,
    @SerializedName("brand_uuid")
    var brandUuid: String? = null,
    @SerializedName("user_uuid")
    var userUuid: String? = null
)
