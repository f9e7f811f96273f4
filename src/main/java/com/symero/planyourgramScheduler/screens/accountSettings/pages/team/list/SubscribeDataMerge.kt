/*
 * Rebuilds the team screen on the main thread from the user and the workspace list. It maps the
 * workspaces to list items, stores them with the list and the active account's flag in new state,
 * then publishes the items.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamListMapper
import extensions.intOrZero
import android.os.Handler
import android.os.Looper

internal fun subscribeDataMerge(viewModel: SettingsTeamViewModelImpl, user: User?, list: List<BusinessesWithAccounts>) {
    // Posted to the main looper because subscribeData calls this from the IO dispatcher.
    Handler(Looper.getMainLooper()).post {
    val userId = user?.id.intOrZero()
    val teamListItems =
        TeamListMapper.mapToPresentation(
            list,
            userId,
            "${user?.firstName.orEmpty()} ${user?.lastName.orEmpty()}",
            viewModel.state.collapsedWorkspaces
        )
    viewModel.state =
        TeamScreenData.`copy$default`(
            viewModel.state, null,
            list,
            teamListItems,
            // Nude flag of the user's active account across all workspaces
            list
                .mapNotNull { it.accounts }
                .flatten()
                .find { it.id == user?.activeAccountId }?.isNude == true,
            1
        )
    viewModel.teamItems.postValue(teamListItems)
    }
}
