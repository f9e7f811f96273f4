/*
 * Forwards the review action to the view model's data source and suspends until that call returns.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository

internal suspend fun MainViewModel.performReviewActionBody(action: ReviewRepository.ReviewActionType) {
  dataSource.performReviewAction(action)
}
