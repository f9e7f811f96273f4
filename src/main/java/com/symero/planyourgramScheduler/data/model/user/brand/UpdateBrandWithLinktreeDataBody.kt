/*
 * Request body that sends the brand's uuid as brand_uuid, alongside a nested profile metadata
 * object.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class UpdateBrandWithLinktreeDataBody(
    @SerializedName("brand_uuid") var brandUuid: String? = null,
    @SerializedName("linktree_profile_metadata") val linktreeProfileMetadata: LinktreeProfileMetadata? = null
)
