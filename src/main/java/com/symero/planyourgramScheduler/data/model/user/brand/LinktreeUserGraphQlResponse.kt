/*
 * Pairs the optional linked_user and linked_account objects parsed from one Gson response.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class LinktreeUserGraphQlResponse(
    @SerializedName("linked_user") val linkedUser: LinkedUser?,
    @SerializedName("linked_account") val linkedAccount: LinkedAccount?
)
