package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.screens.models.Photo

/**
 * Turns scheduled containers into the photos the calendar lists show: the container's own media,
 * its time, and the strategy it stands for when it has no media yet.
 */
object ToPhotoMapper {

    fun mediaContainersToPhotoMapper(containers: List<MediaContainer>): List<Photo> = containers.map {
        Photo(
            id = it.id,
            instagramId = it.instagramMediaId,
            mobileUrl = it.mobileUrl ?: it.thumbUrl,
            url = it.url ?: "",
            mediaUrl = it.previewUrl,
            isInstagram = it.instagramMediaId != null,
            hasVideo = it.hasVideo == true || it.hasVideo1 == true,
            isCarousel = it.isCarousel == true,
            isUploading = it.isUploading == true,
            scheduledFor = it.scheduledFor,
            position = it.position ?: -1,
            strategyColor = it.strategy?.color,
            strategyHex = it.strategy?.colorHex,
            strategyName = it.strategy?.label,
            strategySequenceId = it.strategy?.sequenceId,
            strategyId = it.strategy?.strategyId,
            containerType = it.containerType,
            canAutoPost = it.canAutoPost == true,
            caption = it.caption
        )
    }
}
