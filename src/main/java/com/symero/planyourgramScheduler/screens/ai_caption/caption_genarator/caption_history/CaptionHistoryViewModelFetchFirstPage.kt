/*
 * Loads the first page of caption history for the active account's brand and publishes it through
 * the view model's LiveData fields. A missing user, account id, account or brand id ends the call
 * silently, before any loading state is posted. The page counter is reset to 1, so
 * fetchNextPageRequest next asks for page 2.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history

import com.symero.planyourgramScheduler.data.model.RequestResult
import mappers.mapCaptionHistory
import extensions.orZero

internal suspend fun CaptionHistoryViewModel.fetchFirstPageRequest() {
    val user = dataRepository.getLocalUser() ?: return
    val activeAccountId = user.activeAccountId ?: return
    val activeAccount = dataRepository.getActiveUserAccountWithId(
        activeAccountId
    ) ?: return
    val brandId = activeAccount.brandId ?: return
    val brand = dataRepository.getBrand(brandId)
    // A missing brand leaves the timezone null, and that null is passed on to mapCaptionHistory.
    val brandTimezone = brand?.brandTimezone
    viewData = viewData.copy(brandId = brandId, currentPage = 1, brandTimezone = brandTimezone)
    isLoading.postValue(true)
    aiCaptionRepository.getAICaptionHistory(viewData.brandId, viewData.currentPage).apply {
        success?.let { success ->
            mutableCaptionHistory.postValue(success.itemsTotal.orZero())
            mutableLoadingMore.postValue(null)
            val totalPages = success.pageTotal.orZero()
            // Items are replaced, not appended, and any selection is cleared.
            viewData =
                viewData.copy(
                    selectedCaptionHistoryId = null,
                    captionHistoryItems = mapCaptionHistory(
                        viewData.brandTimezone,
                        success.data.orEmpty()
                    ),
                    totalPages = totalPages
                )
            error.postValue(viewData.buildDisplayItems())
        }
        failure?.let { failure ->
            if (failure.type == RequestResult.FailureType.NOT_FOUND) {
                // NOT_FOUND means an empty history: the count is 0 and the list is empty, with no
                // message.
                mutableCaptionHistory.postValue(0)
                error.postValue(emptyList<Any>())
            } else {
                navigation.postValue(failure.message)
            }
        }
    }
    // Posted after either branch, but not after the early returns above.
    isLoading.postValue(false)
}
