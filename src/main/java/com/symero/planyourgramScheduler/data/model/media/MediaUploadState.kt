package com.symero.planyourgramScheduler.data.model.media

/**
 * Upload progress of one container (Room table MediaUploadState): the state, the percent done and,
 * for a carousel, how many of its medias are uploaded.
 */
data class MediaUploadState(
    var id: Long? = null,
    var uploadProgress: Float? = null,
    var state: State? = null,
    var containerId: Int? = null,
    var isCarousel: Boolean? = null,
    var carouselTotalCount: Int? = null,
    var isUpdate: Boolean? = null,
    var carouselUploaded: Int? = null
)
