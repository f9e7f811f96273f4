/*
 * Zero-argument callback that sends ACTION_YES to the main view model's review action.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository

class ConfirmRateAction(
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        mainActivity.mainViewModel.performReviewAction(ReviewRepository.ReviewActionType.ACTION_YES)
    }
}
