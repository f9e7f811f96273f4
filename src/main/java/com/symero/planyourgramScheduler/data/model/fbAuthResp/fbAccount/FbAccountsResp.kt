/*
 * Holds the top-level account list response: entries under data plus paging, both defaulting to
 * empty.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class FbAccountsResp(
    @SerializedName("data")
    val data: List<Data> = emptyList(),

    @SerializedName("paging")
    val paging: Paging = Paging()
)
