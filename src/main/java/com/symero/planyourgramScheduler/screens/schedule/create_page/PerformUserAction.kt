/*
 * Forwards a user action, stamped with the current time in milliseconds, to the data source and
 * publishes what it returns on errorsLive.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import java.util.Calendar

internal class PerformUserAction(private val viewModel: CreatePageViewModel, private val action: ReviewRepository.UserActionType) {

    suspend operator fun invoke() {
        viewModel.errorsLive.value = viewModel.dataSource.performUserAction(action, Calendar.getInstance().timeInMillis)
    }
}
