package com.symero.planyourgramScheduler.screens.imagePicker

import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.utils.MediaUtils
import java.io.File
import java.util.Date

suspend fun ImagePickerController.uploadToContainer(
    id: Int,
    accountPlatform: String,
    paths: List<String>,
    uploadType: String,
    destinationDir: File,
) {

    dataSource.getMediaContainerWithId(id)?.let { uploadMediaContainer ->
        //CHECKING IF WE CAN ADD EITHER ONE MORE PHOTO OR MORE VIDEO DEPENDING ON POST TYPE
        if (accountPlatform == "FB"
            || accountPlatform == "TIKTOK"
            || accountPlatform == "LINKEDIN_PAGES"
            || accountPlatform == "LINKEDIN_PERSONAL"
        ) {
            // A container holding a video counts as full for these platforms: nothing more may be
            // added to it.
            val maxContainerIsPhoto = MediaContainerKt.getHasVideoResource(uploadMediaContainer)
            val maxContainerIsVideo = MediaContainerKt.getMediasCount(uploadMediaContainer) > 0 && !maxContainerIsPhoto
            val isCarouselPost = MediaContainerKt.isCarouselContainer(uploadMediaContainer)
            val pathsAreImages = paths.map { path -> MediaUtils.isImagePath(path) }

            //IF WE ARE TRYING TO ADD 1 PHOTO TO 1 VIDEO OR 1 VIDEO TO X PHOTOS
            // BLOCK WITH ERROR MESSAGE DEPENDING ON POST TYPE
            if (maxContainerIsPhoto) {
                videoWarnings.postValue(Unit)
                return
            }
            // Videos are rejected when several paths are added at once, or when the target is a
            // carousel or already holds media.
            if (pathsAreImages.contains(false) && pathsAreImages.size > 1
                || (isCarouselPost || maxContainerIsVideo) && pathsAreImages.contains(false)
            ) {
                videoWarnings.postValue(Unit)
                return
            }
        }


        val now = Date()
        //prepares file paths to convert into medias
        val mediasToUpload = mutableListOf<MediaToUpload>()
        // New medias are ordered after those already in the container: with 3 present and 2 added,
        // the new ones get 3 and 4.
        var mediaAdditionOrder =
            uploadMediaContainer.postMedias?.size ?: 0 //track image zIndex on container

        paths.forEachIndexed { index, pathString ->
            mediasToUpload.add(MediaToUpload().apply {
                accountId = uploadMediaContainer.accountId
                localPath = MediaUtils.copyToDirectory(destinationDir, pathString)
                // Any batch of more than one path is marked as a carousel, whatever the container
                // already holds.
                isCarousel = paths.size > 1
                orderNumber = mediaAdditionOrder + index
                isVideo = MediaUtils.isImagePath(pathString).not()
                timeStampCreatedAt = now.time
                timeStampUpdatedAt = Date().time
                containerType = uploadMediaContainer.containerType
                isServerContainerId = true
                containerId = uploadMediaContainer.id
                uploadUrl = MediaUtils.buildUploadUrl(uploadMediaContainer.nextMediaUrl, this)
            })
        }
        //create a mediaUpload progress record for each container for each upload action in the database
        val uploadProgressState = MediaUploadState().apply {
            containerId = uploadMediaContainer.id
            // Starts at 5 percent and paused, so progress shows before any bytes are sent.
            uploadProgress = 5f
            isCarousel = paths.size > 1
            carouselUploaded = 1
            carouselTotalCount = paths.size
            state = State.PAUSED
        }

        dataSource.saveMediaState(uploadProgressState)

        // save uploads to db, at most 35 for TikTok and 10 for other platforms
        dataSource.saveMediasToUpload(mediasToUpload.take(
            if (accountPlatform == "TIKTOK") 35 else 10
        ))
        // Stats report every prepared media, even those beyond the saved limit.
        dataSource.sendMixpanelMediaUploadedStats(
            "Upload Media", uploadType, accountPlatform, media = mediasToUpload, from = "Draft"
        )
        pickedFiles.postValue(Unit)
    }
}
