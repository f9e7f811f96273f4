/*
 * Gson body carrying one required, non-null linktree account UUID.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class AttachLinktreeBody(
    @SerializedName("linktree_account_uuid") val linktreeAccountUuid: String
)
