/*
 * Records a positive answer from the rating dialog by asking the view model to perform the
 * ACTION_YES review action.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository

class ConfirmRateDialogAction(private val activity: CreatePageActivity) :
    () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.performReviewAction(
            action = ReviewRepository.ReviewActionType.ACTION_YES
        )
    }
}
