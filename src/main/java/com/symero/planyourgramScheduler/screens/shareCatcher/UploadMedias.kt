/*
 * Turns shared file paths into pending uploads for one media container. Each file is copied into
 * destinationDir and described by a MediaToUpload. The code then saves a paused upload state for
 * the container, saves the upload list and sends an analytics event, in that order. The wrapper
 * class runs the whole job as a suspend lambda.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
    // Every item in the batch shares this creation time, while timeStampUpdatedAt is read again
    // for each item.
    val timeStamp = Date().time

    // An empty paths list still saves a state with carouselTotalCount 0 and an empty upload list.
    paths.forEachIndexed { index, mediaPath ->
        val mediaToUpload = MediaToUpload()
        mediaToUpload.accountId = container.accountId
        // The upload records the path of the copy, not the original shared path.
        mediaToUpload.localPath = MediaUtils.copyToDirectory(destinationDir, mediaPath)
        // Two or more paths mark every item as a carousel item.
        mediaToUpload.isCarousel = paths.size > 1
        mediaToUpload.orderNumber = index
        mediaToUpload.isVideo = !MediaUtils.isImagePath(mediaPath)
        mediaToUpload.timeStampCreatedAt = timeStamp
        mediaToUpload.timeStampUpdatedAt = Date().time
        mediaToUpload.containerType = container.containerType
        mediaToUpload.isServerContainerId = true
        mediaToUpload.containerId = container.id
        // This is set last because the filled-in item is passed to buildUploadUrl together with
        // the container's nextMediaUrl.
        mediaToUpload.uploadUrl = MediaUtils.buildUploadUrl(container.nextMediaUrl, mediaToUpload)

        mediaToUploadList.add(mediaToUpload)
        // The index is zero-based, so for three paths observers see 0, 1 and 2.
        uploadProgressLive.postValue(index)
    }

    dataSource.saveMediaState(
        MediaUploadState().apply {
            containerId = container.id
            uploadProgress = 5f
            isCarousel = paths.size > 1
            carouselUploaded = 1
            // For three paths this saves a total of 3, with 1 counted as uploaded and progress at
            // 5.
            carouselTotalCount = paths.size
            state = State.PAUSED
        }
    )

    dataSource.saveMediasToUpload(mediaToUploadList)

    // A null accountPlatform becomes the string "null" through toString.
    dataSource.sendMixpanelMediaUploadedStats("Upload Media", "share-to-app", accountPlatform.toString(), null, mediaToUploadList, "share to app")
}

/** The copy and save of the shared media that uploadMedias launches. */
internal class `ShareCatcherActivityViewModelImpl$uploadMedias$1`(
    private val paths: List<String>,
    private val vm: ShareCatcherActivityViewModelImpl,
    private val accountPlatform: String?,
    private val container: MediaContainer,
    private val destinationDir: File,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.uploadMedias(paths, container, accountPlatform, destinationDir)
}
