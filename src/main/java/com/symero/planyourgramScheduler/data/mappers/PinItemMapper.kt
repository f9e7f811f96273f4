package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinType

/** The pinned item of a post container: the container's own fields, keyed by its id. */
fun MediaContainer.toPinItem() = PinItem(
    id = id.toString(),
    pinnedItemType = PinType.post_container,
    accountId = accountId,
    caption = caption,
    containerType = containerType,
    userId = userId,
    url = url,
    scheduledFor = scheduledFor,
    postedAt = postedAt,
    instagramMediaId = instagramMediaId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    igMediaName = igMediaName,
    strategy = strategy,
    hasVideo = hasVideo,
    hasVideo1 = hasVideo1,
    isCarousel = isCarousel,
    isUploading = isUploading,
    previewUrl = previewUrl,
    mobileUrl = mobileUrl,
    thumbUrl = thumbUrl,
    nextMediaUrl = nextMediaUrl,
    nextImageVersionFileName = nextImageVersionFileName,
    canAutoPost = canAutoPost,
    comment = comment,
    platformOrigin = platformOrigin,
    publishedPlatform = publishedPlatform,
    isRemoved = isRemoved,
    postMedias = postMedias,
    mediaTags = mediaTags,
    isHiddenFromPostGrid = isHiddenFromPostGrid,
    messages = messages,
    approvals = approvals,
    messageLogs = messageLogs
)
