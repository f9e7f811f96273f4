/*
 * Merges each update of the user or of the workspace list into the team screen through
 * subscribeDataMerge, once both have emitted, and runs the upstream work on the IO dispatcher.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

internal suspend fun subscribeData(viewModel: SettingsTeamViewModelImpl) {
    viewModel.dataSource
        .getUserLiveData().asFlow()
        .combine(viewModel.dataSource.getWorkspacesLive().asFlow()) { user, list ->
            subscribeDataMerge(viewModel, user = user, list = list)
        }.flowOn(Dispatchers.IO)
        .collect()
}
