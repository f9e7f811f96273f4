/*
 * Holds one pinned grid item read from JSON, with each key mapped onto a mutable, mostly nullable
 * property. Gson fills the annotated fields from their snake_case keys, while id, containerType,
 * isReelPlaceholder, nextToken, nextMentionToken and isRemoved have no annotation and are matched
 * by property name. Two fields use custom adapters: from_strategy becomes a StrategyGrid through
 * StrategyJsonDeserializer, and can_auto_post becomes a Boolean through BooleanJsonDeserializer.
 * The explicit setters at the end write the same backing fields as the generated property setters,
 * so either route changes the same state.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.instagram.Comment
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog
import com.symero.planyourgramScheduler.data.model.media.ContainerTags
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaProductType
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.BooleanJsonDeserializer
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.StrategyJsonDeserializer

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. When a key is missing from the JSON, pinnedItemType stays post_container,
 * containerType stays POST, id stays empty and the rest stay null. hasVideo and hasVideo1 are
 * separate fields filled from has_video and is_video, so a payload may set one, both or neither,
 * and nothing here reconciles them.
 */
data class PinItem(
    var id: String = "",
    @SerializedName("pinned_item_type") var pinnedItemType: PinType = PinType.post_container,
    @SerializedName("username") var username: String? = null,
    @SerializedName("account_id") var accountId: Int? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("view_count") var viewCount: Int? = null,
    @SerializedName("like_count") var likeCount: Int? = null,
    @SerializedName("share_count") var shareCount: Int? = null,
    @SerializedName("comments_count") var commentCount: Int? = null,
    @SerializedName("media_url") var mediaUrl: String? = null,
    @SerializedName("thumbnail_url") var thumbnail: String? = null,
    @SerializedName("media_type") var mediaType: String? = null,
    @SerializedName("permalink") var permalink: String? = null,
    @SerializedName("engagement_rate") var engagementRate: String? = null,
    @SerializedName("comments") var comments: List<Comment>? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
    var containerType: ContainerType? = ContainerType.POST,
    var isReelPlaceholder: Boolean? = null,
    @SerializedName("is_shared_to_feed") var isReelSharedToMainGrid: Boolean? = null,
    var nextToken: String? = null,
    var nextMentionToken: String? = null,
    @SerializedName("media_product_type") var instaMediaType: MediaProductType? = null,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("scheduled_for") var scheduledFor: String? = null,
    @SerializedName("posted_at") var postedAt: String? = null,
    @SerializedName("instagram_media_id") var instagramMediaId: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("ig_media_name") var igMediaName: String? = null,
    @SerializedName("from_strategy") @JsonAdapter(StrategyJsonDeserializer::class)
    var strategy: StrategyGrid? = null,
    @SerializedName("has_video") var hasVideo: Boolean? = null,
    @SerializedName("is_video") var hasVideo1: Boolean? = null,
    @SerializedName("is_carousel") var isCarousel: Boolean? = null,
    @SerializedName("is_uploading") var isUploading: Boolean? = null,
    @SerializedName("preview_url") var previewUrl: String? = null,
    @SerializedName("mobile_url") var mobileUrl: String? = null,
    @SerializedName("thumb_url") var thumbUrl: String? = null,
    @SerializedName("url_of_next_media") var nextMediaUrl: String? = null,
    @SerializedName("next_image_version_filename") var nextImageVersionFileName: String? = null,
    @SerializedName("can_auto_post") @JsonAdapter(BooleanJsonDeserializer::class)
    var canAutoPost: Boolean? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("platform_origin") var platformOrigin: Int? = null,
    @SerializedName("published_platform") var publishedPlatform: Int? = null,
    var isRemoved: Boolean? = null,
    @SerializedName("post_media") var postMedias: List<Media>? = null,
    @SerializedName("media_tags") var mediaTags: ContainerTags? = null,
    @SerializedName("is_hidden_from_grid") var isHiddenFromPostGrid: Boolean? = null,
    @SerializedName("messages") var messages: List<ContainerMessage>? = null,
    @SerializedName("approvals") var approvals: List<ContainerMessage>? = null,
    @SerializedName("message_logs") var messageLogs: List<ContainerMessageLog>? = null
) {
    // Setters that keep the "is" prefix, next to the ones generated for the properties
    fun setIsCarousel(isCarousel: Boolean?) {
        // Kotlin drops the "is" prefix from the setter it generates for such a property
        // (setCarousel here), so this is the only method spelled setIsCarousel; null is passed
        // through unchanged.
        this.isCarousel = isCarousel
    }

    fun setIsHiddenFromPostGrid(isHiddenFromPostGrid: Boolean?) {
        // Null is stored as given, and it stays distinct from false because the property type is
        // Boolean?.
        this.isHiddenFromPostGrid = isHiddenFromPostGrid
    }

    fun setIsReelPlaceholder(isReelPlaceholder: Boolean?) {
        // No check against containerType is made, so the flag can be set on any item.
        this.isReelPlaceholder = isReelPlaceholder
    }

    fun setIsReelSharedToMainGrid(isReelSharedToMainGrid: Boolean?) {
        // Writes the same field that Gson fills from the is_shared_to_feed key.
        this.isReelSharedToMainGrid = isReelSharedToMainGrid
    }

    fun setIsRemoved(isRemoved: Boolean?) {
        // isRemoved has no serialized name, so Gson reads and writes this value under its property
        // name.
        this.isRemoved = isRemoved
    }

    fun setIsUploading(isUploading: Boolean?) {
        // Sets the field read from is_uploading, and every other property keeps its value.
        this.isUploading = isUploading
    }
}
