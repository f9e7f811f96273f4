package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.utils.MediaUtils
import java.io.File
import java.util.Date

internal suspend fun ShareCatcherActivityViewModelImpl.uploadMedias(
    paths: List<String>,
    container: MediaContainer,
    accountPlatform: String?,
    destinationDir: File,
) {
    val mediaToUploadList = mutableListOf<MediaToUpload>()
    // One creation time shared by the whole batch, while each item's update time is read afresh
    // per item.
    val timeStamp = Date().time

    paths.forEachIndexed { index, mediaPath ->
        val mediaToUpload = MediaToUpload()
        mediaToUpload.accountId = container.accountId
        mediaToUpload.localPath = MediaUtils.copyMediaFile(destinationDir, mediaPath)
        // A single path is a plain post; two or more become one carousel ordered by index from
        // zero.
        mediaToUpload.carousel = paths.size > 1
        mediaToUpload.orderNumber = index
        mediaToUpload.video = !MediaUtils.isImagePath(mediaPath)
        mediaToUpload.timeStampCreatedAt = timeStamp
        mediaToUpload.timeStampUpdatedAt = Date().time
        mediaToUpload.containerType = container.containerType
        mediaToUpload.serverContainerId = true
        mediaToUpload.containerId = container.id
        mediaToUpload.uploadUrl = MediaUtils.buildUploadUrl(container.nextMediaUrl, mediaToUpload)

        mediaToUploadList.add(mediaToUpload)
        // Progress reports the zero-based index just copied, so three paths emit 0, 1, 2.
        uploadProgressLive.value = index
    }

    // State is saved paused at 5 percent with one carousel item counted before the medias
    // themselves are stored.
    dataSource.saveMediaState(
        MediaUploadState().apply {
            containerId = container.id
            uploadProgress = 5f
            isCarousel = paths.size > 1
            carouselUploaded = 1
            carouselTotalCount = paths.size
            state = State.PAUSED
        }
    )

    dataSource.saveMediasToUpload(mediaToUploadList)

    // Stats are sent only after both saves finish, so a failing save skips them.
    dataSource.sendMixpanelMediaUploadedStats(
        tag = "Upload Media",
        source = "share-to-app",
        accountType = accountPlatform,
        medias = mediaToUploadList,
        flow = "share to app"
    )
}
