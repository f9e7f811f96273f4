/*
 * Describes one scheduled post container as exchanged with the server through Gson, with JSON keys
 * mapped by @SerializedName and custom deserializers for the strategy, can_auto_post boolean,
 * container data, Pinterest pin data and board list fields. Every property is mutable and has a
 * default, so a container can be created empty and filled in later. The nullable container data
 * and Pinterest data are reached through obtain methods that create and store an instance on first
 * use. A helper reports whether any user content has been entered yet.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.BooleanJsonDeserializer
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.ContainerDataJsonDeserializer
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.ListStringTypeAdapter
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.PinterestPinDataDeserializer
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.StrategyJsonDeserializer
import java.util.Calendar

data class MediaContainer(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("user_id") var userId: Int? = null,
    @SerializedName("account_id") var accountId: Int? = null,
    @SerializedName("caption") var caption: String? = null,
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
    @SerializedName("can_auto_post")
    @JsonAdapter(BooleanJsonDeserializer::class)
    var canAutoPost: Boolean? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("platform_origin") var platformOrigin: Int? = null,
    @SerializedName("published_platform") var publishedPlatform: Int? = null,
    var isFromServer: Boolean? = null,
    var isRemoved: Boolean? = false,
    var containerType: ContainerType = ContainerType.POST,
    var position: Int? = -1,
    var localPath: String? = null,
    @SerializedName("post_media") var postMedias: List<Media>? = null,
    var scheduledForCalendar: Calendar? = null,
    @SerializedName("media_tags") var mediaTags: ContainerTags? = null,
    @SerializedName("is_hidden_from_grid") var isHiddenFromPostGrid: Boolean = true,
    @SerializedName("media_section_id") var mediaCollectionId: String? = null,
    var fromType: FromType? = FromType.GRID,
    var sort: Int? = 0,
    @SerializedName("container_data")
    @JsonAdapter(ContainerDataJsonDeserializer::class)
    var containerData: ContainerData? = ContainerData(),
    @SerializedName("crossposted_container_id") var crossPostedContainerId: Int? = null,
    @SerializedName("messages") var messages: List<ContainerMessage>? = null,
    @SerializedName("approvals") var approvals: List<ContainerMessage>? = null,
    @SerializedName("message_logs") var messageLogs: List<ContainerMessageLog>? = null,
    @SerializedName("pinterest_pin_data")
    @JsonAdapter(PinterestPinDataDeserializer::class)
    var pinterestPinData: PinterestPinData? = null,
    @SerializedName("pinterest_boards")
    @JsonAdapter(ListStringTypeAdapter::class)
    var pinterestBoards: List<String>? = null
) {
    fun isEmptyContainer(): Boolean {
        // True only when every content source is blank: a null or empty caption, a zero count from
        // MediaContainerKt.getMediasCount, no strategy, no local path and no comment. Other
        // fields, such as url or pinterestPinData, do not affect the result.
        return caption.isNullOrEmpty() && MediaContainerKt.getMediasCount(this) == 0
                && strategy == null
                && localPath.isNullOrEmpty()
                && comment.isNullOrEmpty()
    }

    fun obtainContainerData(): ContainerData {
        // Creates the data on first access and stores it back, so later calls return the same
        // instance and edits made through it stay on this container, even after containerData was
        // set to null.
        return containerData ?: ContainerData().also {
            containerData = it
        }
    }

    fun obtainPinterestData(): PinterestPinData {
        // Uses the same create-and-store pattern as obtainContainerData, which matters here
        // because pinterestPinData starts out null.
        return pinterestPinData ?: PinterestPinData().also {
            pinterestPinData = it
        }
    }

    // Kotlin names the generated setter of an is-prefixed property setCarousel, so this explicit
    // method offers the setIsCarousel name instead. The same holds for the three setters below.
    fun setIsCarousel(isCarousel: Boolean?) {
        this.isCarousel = isCarousel
    }

    fun setIsFromServer(isFromServer: Boolean?) {
        this.isFromServer = isFromServer
    }

    fun setIsRemoved(isRemoved: Boolean?) {
        this.isRemoved = isRemoved
    }

    fun setIsUploading(isUploading: Boolean?) {
        this.isUploading = isUploading
    }
}
