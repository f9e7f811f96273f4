/*
 * Holds one media item as Gson reads it from JSON, with every field nullable, plus accessors that
 * substitute defaults when the server left a value out.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its hashCode is computed from all constructor properties, so it changes
 * whenever any of these vars is mutated.
 */
data class Media(
    @field:SerializedName("id")
    var id: Int? = null,
    @field:SerializedName("canva_id")
    var canvaId: String? = null,
    @field:SerializedName("container_id")
    var containerId: Int? = null,
    @field:SerializedName("url")
    var url: String? = null,
    @field:SerializedName("thumb_url")
    var thumbUrl: String? = null,
    @field:SerializedName("mobile_url")
    var mobileUrl: String? = null,
    @field:SerializedName("preview_url")
    var previewUrl: String? = null,
    @field:SerializedName("is_video")
    var isVideo: Boolean? = null,
    var imageVersion: Int? = null,
    @field:SerializedName("next_image_version_filename")
    var nextImageVersionFileName: String? = null,
    @field:SerializedName("media_tags")
    var mediaTags: MediaTags? = null,
    @field:SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("convert_status")
    var convertStatus: Int? = null,
    @SerializedName("alt_text")
    var altText: String? = null
) {

    /**
     * A missing is_video flag counts as not a video.
     */
    val isVideoResource: Boolean
        get() = this.isVideo ?: false

    // Falls back to the hash code when the server id is not assigned yet.
    val identifier: Int
        get() = this.id ?: this.hashCode()

    /**
     * Creates and stores an empty MediaTags on first call, so later calls return that same
     * instance and edits to it stay on this item.
     */
    fun obtainMediaTags(): MediaTags = this.mediaTags ?: MediaTags().also {
        this.mediaTags = it
    }
}
