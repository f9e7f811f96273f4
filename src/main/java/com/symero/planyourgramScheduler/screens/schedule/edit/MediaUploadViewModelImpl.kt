/*
 * Builds one upload entry and one paused upload state for an edited file, saves both through the
 * repository, sends a statistics event and deletes the source file, all inside one coroutine on
 * viewModelScope.
 */
package com.symero.planyourgramScheduler.screens.schedule.edit

import androidx.lifecycle.viewModelScope

import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.MediaUtils

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Copies an edited image and queues it for upload as an update of an existing post media.
 */
class MediaUploadViewModelImpl(
        private val repository: DataSource
) : MediaUploadViewModel() {

    /**
     * Returns at once and does its work in the coroutine. destinationDir goes to
     * MediaUtils.copyToDirectory, and accountPlatform is only forwarded to the statistics call.
     */
    override fun uploadMedias(postMediaId: Int, containerId: Int, path: String, destinationDir: File?,accountPlatform: String) {
        // On the IO dispatcher, as the Java half of this class starts it: the repository reads the
        // database on the calling thread.
        viewModelScope.launch(Dispatchers.IO) {
            val container = repository.getMediaContainerWithId(containerId)
            val oldMedia = repository.getPostMediaWithId(postMediaId)

            val mediaToUpload = arrayListOf<MediaToUpload>()

            val time = Date().time
            // When no container has containerId, the whole block is skipped: no entry, no state
            // and no event, and the file at path is kept.
            container?.let {
                MediaToUpload().apply {
                    accountId = it.accountId
                    // localPath takes the result of copyToDirectory rather than path, because the
                    // file at path is deleted at the end of this block.
                    localPath = MediaUtils.copyToDirectory(destinationDir,path)
                    isCarousel = it.isCarousel
                    orderNumber = 0
                    isVideo = !MediaUtils.isImagePath(path)
                    timeStampCreatedAt = time
                    // The creation time was read once into time, while the update time is read
                    // again here, so the two can differ slightly.
                    timeStampUpdatedAt = Date().time
                    isUpdate = true
                    this.postMediaId = postMediaId
                    containerType = it.containerType
                    isServerContainerId = true
                    this.containerId = containerId
                    // Takes the next version file name of the existing media; it is null when
                    // getPostMediaWithId finds none.
                    uploadUrl = oldMedia?.nextImageVersionFileName
                }.let { mediaToUpload.add(it) }

                // The state starts at 5 percent, counts one of one carousel item, and is PAUSED.
                MediaUploadState().apply {
                    this.containerId = containerId
                    uploadProgress = 5f
                    isCarousel = it.isCarousel
                    carouselUploaded = 1
                    carouselTotalCount = 1
                    isUpdate = true
                    state = State.PAUSED
                }.let { repository.saveMediaState(it) }

                repository.saveMediasToUpload(mediaToUpload)
                repository.sendMixpanelMediaUploadedStats("Upload Media","upload-from-gallery",accountPlatform,
                    media = mediaToUpload, from = "Draft")

                // The Boolean result of delete is ignored, so a failed delete gives no signal.
                File(path).apply { delete() }
            }
        }
    }
}
