package com.symero.planyourgramScheduler.screens.schedule.create_page

import draft.media.DraftMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Checks media metadata and notifies UI for alerts if something invalid is found
 */
internal suspend fun CreatePageViewModel.checkMediaMetadataForPostNow(scope: CoroutineScope) {
    // Only draft video medias are checked; other medias never produce validation errors.
    val videoMedias = state.medias.filterIsInstance<DraftMedia>().filter { it.isVideoRes }
    isLoading.value = true

    // Check metadata asynchronously
    val videoDetailsList = videoMedias.map { media: DraftMedia ->
        scope.async { getVideoMetadata(mediaId = media.mediaId, path = media.url) }
    }.awaitAll()

    // Generate a list of error message resource ids
    val validations = videoDetailsList.mapNotNull { validateMedia(videoDetails = it)?.errResId }

    // Emitted even when the list is empty, with the current caption, so the UI decides whether to
    // alert or post.
    autoPostEvent.value = Pair(validations, state.caption)
    isLoading.value = false
}
