/*
 * Follows the repository's user LiveData as a flow and pushes each distinct value into the UI
 * state.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged

import kotlinx.coroutines.flow.collectLatest

internal suspend fun LinktreeScheduleLinksViewModelImpl.subscribeAccountFlow() =
    repository.getUserWithAccountWithBusinessWithBrandLiveData().distinctUntilChanged().asFlow()
        .collectLatest {
            // With collectLatest, a newer value cancels an update that is still running.
            updateAccountUsername(it)
        }
