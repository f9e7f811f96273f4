package com.symero.planyourgramScheduler.data.model.media


/**
 * Upload progress of one container: its state, how far the upload is and, for a carousel, how many
 * of its items are up.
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
