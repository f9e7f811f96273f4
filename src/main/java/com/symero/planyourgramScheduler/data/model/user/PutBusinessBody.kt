/*
 * Wraps a single business_role value under that JSON key for Gson.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class PutBusinessBody(
    @SerializedName("business_role")
    val businessRole: String?
)
