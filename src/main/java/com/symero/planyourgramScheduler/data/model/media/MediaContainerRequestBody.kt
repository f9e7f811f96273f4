/*
 * Holds the JSON body for media-container requests. Gson writes each property under its
 * @SerializedName key, not its Kotlin name. Every property is nullable and defaults to null, so
 * one class serves many request shapes: a caller sets only the fields a given call needs and
 * leaves the rest unset.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * Several wire keys differ from the property names: mediaContainerId is sent as container_id,
 * isHiddenFromMainGrid as is_hidden_from_grid, publishedDateTime as published_at and
 * mediaCollectionId as media_section_id. postNow is the only val, so it can be set only through
 * the constructor; every other field can also be changed after construction. post_media_ids
 * (ArrayList) and posted_media_ids (IntArray) are separate keys with different list types.
 */
class MediaContainerRequestBody(
    @SerializedName("account_uuid")
    var accountUuid: String? = null,
    @SerializedName("user_uuid")
    var userUuid: String? = null,
    @SerializedName("caption")
    var caption: String? = null,
    @SerializedName("scheduled_for")
    var scheduledFor: String? = null,
    @SerializedName("posted_at")
    var postedAt: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("strategy_id")
    var strategyId: Int? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("remote_url")
    var remoteUrl: String? = null,
    @SerializedName(("permalink"))
    var permalink: String? = null,
    @SerializedName("posted_media_ids")
    var postedMediaIds: IntArray? = null,
    @SerializedName("container_ids")
    var containerIds: IntArray? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("container_id")
    var mediaContainerId: Int? = null,
    @SerializedName("create_container")
    var createContainer: Boolean? = null,
    @SerializedName("post_media_ids")
    var postMediaIds: ArrayList<Int>? = null,
    @SerializedName("story_media_ids")
    var storyMediaIds: ArrayList<Int>? = null,
    @SerializedName("reel_media_ids")
    var reelMediaIds: ArrayList<Int>? = null,
    @SerializedName("can_auto_post")
    var canAutoPost: Boolean? = null,
    @SerializedName("is_hidden_from_grid")
    var isHiddenFromMainGrid: Boolean? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("platform_origin")
    var platformOrigin: Int? = null,
    @SerializedName("published_platform")
    var publishedPlatform: Int? = null,
    @SerializedName("published_at")
    var publishedDateTime: String? = null,
    @SerializedName("media_section_id")
    var mediaCollectionId: String? = null,
    @SerializedName("post_now")
    val postNow: Boolean? = null,
    @SerializedName("container_data")
    var containerData: ContainerData? = null,
    @SerializedName("is_uploading")
    var isUploading: Boolean? = null,
    @SerializedName("one_container")
    var oneContainer: Boolean? = null,
    @SerializedName("array")
    var mediaArray: List<MediaRequestBody>? = null,
    @SerializedName("crossposted_container_id")
    var crossPostedContainerId: Int? = null,
    //Pinterest
    @SerializedName("pinterest_pin_data")
    var pinterestPinData: PinterestPinData? = null,
    @SerializedName("pinterest_boards")
    var pinterestBoards: List<String>? = null,
    //Alt_Text
    @SerializedName("alt_text")
    var altText: String? = null
)
