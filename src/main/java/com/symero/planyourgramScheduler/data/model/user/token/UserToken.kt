/*
 * Wraps a nullable list of TokenData under the JSON key data.
 */
package com.symero.planyourgramScheduler.data.model.user.token

import com.google.gson.annotations.SerializedName

data class UserToken(
    @SerializedName("data")
    val data: List<TokenData>? = null,
)
