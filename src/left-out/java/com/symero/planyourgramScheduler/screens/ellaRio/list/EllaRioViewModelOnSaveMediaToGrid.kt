/*
 * Chooses which save option to raise for one media container, based on the platform type held in
 * the view-model state. The container is loaded by id, and a set of shared flags is derived from
 * it once: video, single video, Instagram reel origin, scheduled and video resource. Each platform
 * branch then combines those flags in its own priority order. Every outcome that is reached is a
 * single dialogLive.i call with the container id as a string paired with a SaveOptions value, and
 * several branches can end with no call at all.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.media.getHasVideoResource
import com.symero.planyourgramScheduler.data.model.media.getMediasCount
import com.symero.planyourgramScheduler.data.model.media.isScheduledFor
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.SaveOptions

/**
 * Suspends on the data source lookup, so it has to be called from a coroutine.
 */
suspend fun EllaRioViewModel.onSaveMediaToGrid(containerId: Int) {
    val container = dataSource.getMediaContainerWithId(containerId)

    // An unknown id ends the function without any dialogLive.i call.
    if (container == null) return

    val containerMediaCount = container.getMediasCount()

    // hasVideo is nullable, and comparing it with true counts null as no video.
    val isVideoContainer = container.hasVideo == true

    // For example, a video container with one medium gives true, and a video container with two
    // media gives false.
    val isSingleVideo = isVideoContainer && containerMediaCount == 1

    // The origin check alone makes a container a reel, with no media-count or video test.
    val isInstagramReel = OriginId.IgReel.match(container.platformOrigin)

    val isReel = isSingleVideo || isInstagramReel

    val isScheduledFor = container.isScheduledFor()

    val hasVideoResource = container.getHasVideoResource()

    // A container with a video resource can only be posted as a reel
    val canPost = isReel || !hasVideoResource

    when (state.platformType) {
        // With canPost and a schedule this gives FEED, and with canPost but no schedule it gives
        // FEED_MEDIA_COLLECTIONS; otherwise nothing is raised.
        PlatformType.Facebook -> {
            val isPostFeed = canPost && isScheduledFor

            if (isPostFeed) {
                dialogLive.i(containerId.toString() to SaveOptions.FEED)
            } else {
                val isSaveAssetFeed = canPost

                if (isSaveAssetFeed) {
                    dialogLive.i(containerId.toString() to SaveOptions.FEED_MEDIA_COLLECTIONS)
                }
            }
        }
        PlatformType.TikTok -> {
            val isEmptyContainer = container.isEmptyContainer()

            if (isEmptyContainer) return

            // isSingleVideo needs exactly one medium, so with two media this can hold only through
            // the Instagram reel origin.
            val isTikTokReel = isReel && containerMediaCount == 2

            val isPostTiktokReels = isTikTokReel && isScheduledFor
            val isPostTikTokFeed = canPost && isScheduledFor
            val isPostSaveAsset = canPost

            // The first true case wins, so reel options are checked before general ones. A
            // scheduled two-media reel that is also postable gets POST_TIKTOK, not POST.
            when {
                isPostTiktokReels -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_TIKTOK)
                }
                isTikTokReel -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_TIKTOK_MEDIA_COLLECTIONS)
                }
                isPostTikTokFeed -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST)
                }
                isPostSaveAsset -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_MEDIA_COLLECTIONS)
                }
            }
        }
        PlatformType.YouTube -> {
            val isEmptyContainer = container.isEmptyContainer()

            if (isEmptyContainer) return

            // YouTube accepts only a single video, and canPost plays no part here.
            val isPostYouTubeFeed = isSingleVideo && isScheduledFor

            if (isPostYouTubeFeed) {
                dialogLive.i(containerId.toString() to SaveOptions.FEED)
            } else {
                val isPostSaveAsset = isSingleVideo

                if (isPostSaveAsset) {
                    dialogLive.i(containerId.toString() to SaveOptions.FEED_MEDIA_COLLECTIONS)
                }
            }
        }
        PlatformType.Pinterest -> {
            val isEmptyContainer = container.isEmptyContainer()

            if (isEmptyContainer) return

            // A null postMedias becomes an empty list, so neither isSingleMedia nor isMixedMedia
            // holds and nothing is raised.
            val medias = container.postMedias?.let { IterableUtils.transform(17, it) }.orEmpty()

            val isSingleMedia = medias.size == 1
            // The size check runs first, so first() is reached only with exactly two items;
            // isVideo == false excludes a null isVideo.
            val isMixedMedia = medias.size == 2 && medias.first().isVideo == false && hasVideoResource
            val isPinterestPost = isSingleMedia || isMixedMedia

            val isPostPinterestFeed = isPinterestPost && isScheduledFor

            when {
                isPostPinterestFeed -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST)
                }
                isPinterestPost -> {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_MEDIA_COLLECTIONS)
                }
            }
        }
        // This follows the Facebook logic but uses POST and POST_MEDIA_COLLECTIONS.
        PlatformType.LinkedIn -> {
            val isPostLinkedInFeed = canPost && isScheduledFor

            if (isPostLinkedInFeed) {
                dialogLive.i(containerId.toString() to SaveOptions.POST)
            } else {
                val isPostSaveAsset = canPost

                if (isPostSaveAsset) {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_MEDIA_COLLECTIONS)
                }
            }
        }
        else -> {
            val isEmptyContainer = container.isEmptyContainer()

            if (isEmptyContainer) return

            // Once the container is not empty, this branch always raises exactly one of four
            // options: reel before story, and scheduled before unscheduled. For example, an
            // unscheduled non-reel gets POST_STORY_MEDIA_COLLECTIONS.
            val isPostStoryReels = isReel && isScheduledFor

            if (isPostStoryReels) {
                dialogLive.i(containerId.toString() to SaveOptions.POST_STORY_REEL)
            } else {
                val isPostStorySaveAssetReels = isReel

                if (isPostStorySaveAssetReels) {
                    dialogLive.i(containerId.toString() to SaveOptions.POST_STORY_REEL_MEDIA_COLLECTIONS)
                } else {
                    val isPostStory = isScheduledFor

                    if (isPostStory) {
                        dialogLive.i(containerId.toString() to SaveOptions.POST_STORY)
                    } else {
                        dialogLive.i(containerId.toString() to SaveOptions.POST_STORY_MEDIA_COLLECTIONS)
                    }
                }
            }
        }
    }
}
