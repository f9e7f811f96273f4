/*
 * Converts to and from the pin model. toPinItem copies a post container into a PinItem field by
 * field, marks it as a post_container pin and turns the id into its string form.
 * toSocialNetworkItem reads only the wrapper's pinItem and builds the grid entry from it. Both
 * field lists are spelled out by name, so a field added to PinItem, MediaContainer or
 * InstaGridImage is not carried over until it is added here too.
 */
package com.symero.planyourgramScheduler.data.mappers

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages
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

/** A pinned item as the grid shows it: the social network's fields of the pin, keyed by its id. */
fun PinItemWithMediaAndMessages.toSocialNetworkItem() = with(pinItem) {
    // Only two nulls are settled here: a missing username becomes "" and isReelSharedToMainGrid
    // becomes false unless it is exactly true. Every other field passes through as it is, nulls
    // included.
    InstaGridImage(
        id = id,
        username = username.orEmpty(),
        accountId = accountId,
        caption = caption,
        viewCount = viewCount,
        likeCount = likeCount,
        shareCount = shareCount,
        commentCount = commentCount,
        mediaUrl = mediaUrl,
        thumbnail = thumbnail,
        mediaType = mediaType,
        permalink = permalink,
        engagementRate = engagementRate,
        comments = comments,
        timestamp = timestamp,
        containerType = containerType,
        isReelPlaceholder = isReelPlaceholder,
        isReelSharedToMainGrid = isReelSharedToMainGrid == true,
        nextToken = nextToken,
        nextMentionToken = nextMentionToken,
        instaMediaType = instaMediaType
    )
}
