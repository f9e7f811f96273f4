package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/** Answer of media/check_video_metadata: what the server read of a video. */
class MetadataResp(
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("file_size_mb") val fileSizeMb: Double? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("frame_rate") val frameRate: Int? = null,
    @SerializedName("has_audio") val hasAudio: Boolean? = null,
)
