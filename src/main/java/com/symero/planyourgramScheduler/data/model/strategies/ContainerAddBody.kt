/*
 * One entry in the array of AddToGridBody, which Gson writes with snake_case keys. collectionId is
 * sent as media_section_id, and isHiddenFromMainGrid is sent as is_hidden_from_grid.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

/**
 * platformOrigin is a val, so it can be set only through the constructor or copy(). Every other
 * field is a nullable var that stays null unless it is assigned.
 */
data class ContainerAddBody (
        @SerializedName("account_uuid")
        var accountUuid: String? = null,
        @SerializedName("strategy_id")
        var strategyId: Int? = null,
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("remote_url")
        var remoteUrl: String? = null,
        @SerializedName("caption")
        var caption: String? = null,
        @SerializedName("media_section_id")
        var collectionId: String? = null,
        @SerializedName("platform_origin")
        val platformOrigin: Int? = null,
        @SerializedName("is_hidden_from_grid")
        var isHiddenFromMainGrid: Boolean? = null
)
