/*
 * Holds one stock media item mapped by Gson from snake_case JSON keys; every field is nullable
 * with a null default, so absent keys stay null.
 */
package com.symero.planyourgramScheduler.data.model.freeStock

import com.google.gson.annotations.SerializedName

data class FreeMedia(
    @SerializedName("author_name")
    var authorName: String? = null,
    @SerializedName("author_profile")
    var authorProfile: String? = null,
    @SerializedName("caption")
    var caption: String? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    @SerializedName("preview_url")
    var previewUrl: String? = null,
    @SerializedName("preview_video")
    var previewVideo: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("duration")
    var duration: String? = null,
    var sourceName: String? = null,
) {
    /**
     * True only for an exact, case-sensitive "VIDEO"; null or "video" give false.
     */
    val isVideo: Boolean get() {
        return mediaType == "VIDEO"
    }
}
