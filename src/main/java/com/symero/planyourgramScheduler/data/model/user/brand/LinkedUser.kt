/*
 * Holds a Gson-mapped linktree_id and expires_at pair, both optional and kept as raw strings.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class LinkedUser(
    @SerializedName("linktree_id") val linktreeId: String?,
    @SerializedName("expires_at") val expiresAt: String?
)
