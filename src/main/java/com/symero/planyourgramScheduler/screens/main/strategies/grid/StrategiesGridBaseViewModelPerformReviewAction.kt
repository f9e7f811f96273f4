/*
 * Forwards a review action to dataSource and updates no LiveData, whatever the call returns.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository

internal suspend fun StrategiesGridBaseViewModel.performReviewActionBody(action: ReviewRepository.ReviewActionType) {
    dataSource.performReviewAction(action)
}
