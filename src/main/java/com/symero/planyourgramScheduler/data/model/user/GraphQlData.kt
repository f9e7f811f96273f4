/*
 * Gson-mapped token and its expiry string, each nullable when absent.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class GraphQlData(
    @SerializedName("token") val token: String?,
    @SerializedName("expires_at") val expiresAt: String?
)
