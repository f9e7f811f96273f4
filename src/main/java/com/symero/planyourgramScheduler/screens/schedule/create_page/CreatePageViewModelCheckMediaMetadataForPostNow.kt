package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.viewModelScope
import draft.media.DraftMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Checks media metadata and notifies UI for alerts if something invalid is found
 */
internal fun CreatePageViewModel.checkMediaMetadataForPostNow() = viewModelScope.launch {
    val scope = this
    // Only draft video medias (the draft list) are checked; other medias never produce validation errors.
    val videoMedias = progressUploadingLive.value.orEmpty().filterIsInstance<DraftMedia>().filter { it.isVideoRes }
    isLoading.value = true

    // Check metadata asynchronously
    val videoDetailsList = videoMedias.map { media: DraftMedia ->
        scope.async { getVideoMetadata(media.mediaId, media.url) }
    }.awaitAll()

    // Generate a list of error message resource ids
    val validations = videoDetailsList.mapNotNull { validateMedia(it)?.errResId }

    // Emitted even when the list is empty, with the account's platform, so the UI decides whether to
    // alert or post.
    autoPostEvent.value = Pair(validations, state.accountPlatform)
    isLoading.value = false
}
