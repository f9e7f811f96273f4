/*
 * Request body pairing an account uuid with a type string; a default Gson instance leaves null
 * fields out.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class AddStrategyBody(
    @SerializedName("account_uuid")
    var accountUuid: String? = null,
    @SerializedName("type")
    var type: String? = null
)
