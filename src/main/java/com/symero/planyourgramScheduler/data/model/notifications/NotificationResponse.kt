/*
 * Describes the JSON of a notification as Gson reads it: each @SerializedName maps a snake_case
 * key onto a property, and the nested classes mirror the nested objects. Every property is
 * nullable with a null default, so an absent key leaves that property null.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("approval_status")
    val approvalStatus: String? = null,
    @SerializedName("read_status")
    val readStatus: Boolean? = null,
    @SerializedName("post_container")
    val container: Container? = null,
    @SerializedName("post_container_message")
    val message: Message? = null,
    @SerializedName("user")
    val user: User? = null
){
    /**
     * Unlike the other fields here, hasVideo, isCarousel and platformOrigin are var, so code can
     * change them after parsing.
     */
    data class Container(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("container_type")
        val containerType: String? = null,
        @SerializedName("scheduled_for")
        val scheduledFor: String? = null,
        @SerializedName("post_media")
        val medias: List<Media>? = null,
        @SerializedName("account")
        val account: Account? = null,
        @SerializedName("caption")
        val caption: String? = null,
        @SerializedName("has_video")
        var hasVideo: Boolean? = null,
        @SerializedName("is_carousel")
        var isCarousel: Boolean? = null,
        @SerializedName("platform_origin")
        var platformOrigin: Int? = null
    )

    data class Account(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("platform")
        val platform: String? = null
    )

    /**
     * Only the thumbnail URL of each media item is read; Gson skips any other keys in the item.
     */
    data class Media(
        @SerializedName("thumb_url")
        val thumbUrl: String? = null
    )

    /**
     * The id here is a String, unlike the Int ids in the other classes.
     */
    data class Message(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("type")
        val type: String? = null

    )

    data class User(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null
    )
}
