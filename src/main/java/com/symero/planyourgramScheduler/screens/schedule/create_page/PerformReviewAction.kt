/*
 * Holds one review action fixed at construction and forwards it to the view model's data source
 * each time it is invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository

internal class PerformReviewAction(private val viewModel: CreatePageViewModel, private val action: ReviewRepository.ReviewActionType) {

    suspend operator fun invoke() {
        viewModel.dataSource.performReviewAction(action)
    }
}
