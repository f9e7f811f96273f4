/*
 * Pairs a parsed account with its token status; either is null when its JSON key is absent.
 */
package com.symero.planyourgramScheduler.data.model.user.token

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("account")
    val account: TokenAccount? = null,
    @SerializedName("token_status")
    val tokenStatus: TokenStatus? = null
)
