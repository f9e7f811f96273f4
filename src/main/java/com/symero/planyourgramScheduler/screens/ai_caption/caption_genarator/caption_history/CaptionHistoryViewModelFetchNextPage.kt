package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history

import mappers.mapCaptionHistory

internal suspend fun CaptionHistoryViewModel.fetchNextPageRequest() {
    // The page is bumped before the request and rolled back on failure, so a retry asks for
    // the same page.
    viewData = viewData.copy(currentPage = viewData.currentPage + 1)
    aiCaptionRepository.getAICaptionHistory(viewData.brandId, viewData.currentPage).apply {
        success?.let { success ->
            val existingItems = viewData.captionHistoryItems
            val newItems =
                mapCaptionHistory(viewData.brandTimezone, success.data.orEmpty())
            // New items go after the existing ones.
            viewData = viewData.copy(captionHistoryItems = existingItems + newItems)
            error.postValue(viewData.buildDisplayItems())
        }
        failure?.let { failure ->
            viewData = viewData.copy(currentPage = viewData.currentPage - 1)
            navigation.postValue(failure.message)
        }
    }
}
