package metadata

/** What is known of one media before it is posted; id is the media's id. */
sealed class MediaMetadata {
    abstract val id: Int
}

data class VideoMetadata(
    override val id: Int,
    val width: Int?,
    val height: Int?,
    val fileSizeMb: Double?,
    val mimeType: String?,
    val duration: Int?,
    val frameRate: Int?,
    val hasAudio: Boolean?,
) : MediaMetadata()

data class ImageMetadata(
    override val id: Int,
    val width: Int?,
    val height: Int?,
    val sizeMB: Double?,
    val mimeType: String?,
) : MediaMetadata() {
    val fileSizeMb: Double? get() = sizeMB

    /** The image's format: the subtype of its MIME type ("image/png" is "png"). */
    val format: String? get() = mimeType?.substringAfterLast('/')
}
