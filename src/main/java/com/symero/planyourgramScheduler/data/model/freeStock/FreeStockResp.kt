/*
 * Holds one page of stock search results mapped by Gson: the media list plus paging fields, all
 * nullable.
 */
package com.symero.planyourgramScheduler.data.model.freeStock

import com.google.gson.annotations.SerializedName

/**
 * page, perPage and nextPage are strings, so callers must parse them before arithmetic.
 */
data class FreeStockResp(
    @SerializedName("media")
    var freeMedia: List<FreeMedia>? = null,
    @SerializedName("next_page")
    var nextPage: String? = null,
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("per_page")
    var perPage: String? = null,
    @SerializedName("q")
    var q: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("total_results")
    var totalResults: Int? = null,
    @SerializedName("page_end")
    var isPageEnd: Boolean? = null,
)
