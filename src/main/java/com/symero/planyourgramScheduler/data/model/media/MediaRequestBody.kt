/*
 * Carries the fields of a media request, serialized to snake_case JSON keys by Gson. Caption,
 * schedule time, Pinterest pin data and boards, tags and container data are among them, with the
 * last three nested as their own types.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * accountId is the only val, so the account is fixed at construction while every other field can
 * be set afterwards; all fields default to null.
 */
data class MediaRequestBody (
    @SerializedName("remote_url")
    var remoteUrl: String? = null,
    @SerializedName("caption")
    var caption: String? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("can_auto_post")
    var canAutoPost: Boolean? = null,
    @SerializedName("strategy_id")
    var strategyId: Int? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("crossposted_container_id")
    var crossPostedContainerId: Int? = null,
    @SerializedName("scheduled_for")
    var scheduledFor: String? = null,
    @SerializedName("platform_origin")
    var platformOrigin: Int? = null,
    @SerializedName("pinterest_pin_data")
    var pinterestPinData: PinterestPinData? = null,
    @SerializedName("pinterest_boards")
    var pinterestBoards: List<String>? = null,
    @SerializedName("tags")
    var mediaTags: MediaTagsHolder? = null,
    @SerializedName("is_hidden_from_grid")
    var isHiddenFromMainGrid: Boolean? = null,
    @SerializedName("container_data")
    var containerData: ContainerData? = null,
    @SerializedName("alt_text")
    var altText: String? = null
)
