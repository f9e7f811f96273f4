/*
 * Checks a free-stock selection against video count and duration limits, then sends it to one of
 * three creation paths on the view model: a placeholder container, new containers, or an existing
 * container. Each rejection posts to a view model LiveData and returns early. run must be called
 * from a coroutine, and it does nothing unless a local user with an active account id exists. The
 * brand media limit is refreshed only when run reaches its end.
 */
package com.symero.planyourgramScheduler.screens.freeContent

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import extensions.intOrZero
import extensions.longOrZero
import java.util.concurrent.TimeUnit

/** Validates the selection (limits, media type mix) and creates the repost container(s). */
class RepostAction(
    private val viewModel: FreeContentActivityViewModelImpl,
    private val selectedFreeMedia: List<FreeMedia>,
    private val videoScheduledLimitCount: Int,
    private val videoUploadLimit: Int?,
    private val durationVideoLimitInMs: Long?,
    private val placeholderTargetId: String?,
    private val containerType: ContainerType,
    private val accountPlatform: String,
    private val containerId: Int?,
    private val collectionId: String?
) {

    suspend fun run() {
        val user = viewModel.dataSource.getLocalUser() ?: return
        val activeId = user.activeAccountId ?: return
        val accId = activeId.toInt()

        // Rejects when more videos are selected than allowed, and the LiveData receives the upload
        // limit value, not the count limit.
        if (selectedFreeMedia.count { it.isVideo } > videoScheduledLimitCount) {
            viewModel.statsLiveData.postValue(videoUploadLimit.intOrZero())
            return
        }
        durationVideoLimitInMs?.let { limit ->
            val exceeds = selectedFreeMedia.any {
                // Durations are read as seconds, so "90" becomes 90000 ms, which exceeds a 60000
                // ms limit.
                TimeUnit.SECONDS.toMillis(it.duration?.toLongOrNull().longOrZero()) > limit
            }
            if (exceeds) {
                viewModel.statsSentLiveData.postValue(durationVideoLimitInMs.longOrZero())
                return
            }
        }

        when {
            // A placeholder target takes precedence over containerId and collectionId.
            placeholderTargetId != null -> viewModel.createPlaceholderContainer(
                accId, containerType, placeholderTargetId, accountPlatform, selectedFreeMedia
            )
            containerId == null -> viewModel.createContainers(
                accId, containerType, accountPlatform, collectionId, selectedFreeMedia
            )
            else -> {
                // On these platforms a video must stand alone: nothing is added to a container that already
                // holds a video, and a video is rejected alongside other selected media or when the
                // container is a carousel or already holds images.
                if (accountPlatform in arrayOf("FB", "TIKTOK") || isLinkedin(accountPlatform)) {
                    // A missing container ends the run silently and skips the brand limit update.
                    val container = viewModel.dataSource.getMediaContainerWithId(containerId) ?: return
                    val containerHasVideo = MediaContainerKt.getHasVideoResource(container)
                    // Any media in a container without a video resource counts as non-video.
                    val containerHasNonVideo = MediaContainerKt.getMediasCount(container) > 0 && !containerHasVideo
                    val isCarousel = MediaContainerKt.isCarouselContainer(container)
                    val selectionIsImage = selectedFreeMedia.map { !it.isVideo }
                    when {
                        containerHasVideo -> {
                            viewModel.pagerEventsLiveData.postValue(Unit)
                            return
                        }
                        // This case applies when some selected item is a video and more than one
                        // item is selected, such as one video plus one image.
                        selectionIsImage.contains(false) && selectionIsImage.size > 1 -> {
                            viewModel.pagerEventsLiveData.postValue(Unit)
                            return
                        }
                        (isCarousel || containerHasNonVideo) && selectionIsImage.contains(false) -> {
                            viewModel.pagerEventsLiveData.postValue(Unit)
                            return
                        }
                    }
                }
                // Each medium is requested separately, in selection order, before stats are sent.
                selectedFreeMedia.forEach {
                    viewModel.createRequestForMediaAndValidate(containerId, accId, containerType, it)
                }
                viewModel.sendStatsAndFinish(selectedFreeMedia, "Upload Media")
            }
        }

        viewModel.dataSource.updateBrandMediaLimit(accId)
    }
}
