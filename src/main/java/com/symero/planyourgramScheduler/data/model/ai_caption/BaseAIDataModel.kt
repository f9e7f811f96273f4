/*
 * Generic envelope that wraps an AI endpoint payload of type T with a success flag and paging
 * counts.
 */
package com.symero.planyourgramScheduler.data.model.ai_caption

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null.
 */
class BaseAIDataModel<T> (
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("items")
    var items: Int? = null,
    @SerializedName("items_total")
    var itemsTotal: Int? = null,
    @SerializedName("page_total")
    var pageTotal: Int? = null
)
