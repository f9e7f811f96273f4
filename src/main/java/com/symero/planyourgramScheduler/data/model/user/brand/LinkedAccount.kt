/*
 * Gson-mapped linked account; all three fields are nullable, and expiresAt stays a raw string
 * rather than a parsed time.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class LinkedAccount(
    @SerializedName("admin_user_id")
    val adminUserId: Int?,
    @SerializedName("linktree_id")
    val linktreeId: String?,
    @SerializedName("expires_at")
    val expiresAt: String?
)
