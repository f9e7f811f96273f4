/*
 * Turns an upload state into one overall percentage for the whole carousel and publishes it, or
 * publishes null when there is no upload state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.MediaUploadState

internal fun CreatePageViewModel.updateUploadProgress(uploadState: MediaUploadState?) {
    if (uploadState == null){
        youtubeLive.value = null
        return
    }
    // Each item counts for 100/total, with finished items counted whole; e.g. progress 50, total
    // 4, uploaded 2 gives 12.5 + 25 = 37.5.
    val progress = (uploadState.uploadProgress?.toFloat() ?: 100f) / (uploadState.carouselTotalCount ?: 1) + ((uploadState.carouselUploaded ?: 1) - 1) * 100f / (uploadState.carouselTotalCount ?: 1)

    youtubeLive.value = progress
}
