package com.symero.planyourgramScheduler.screens.reply.list

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.Dispatchers

/**
 * Suspends until the calling coroutine is cancelled, because a LiveData-backed flow never
 * completes.
 */
internal suspend fun subscribeWorkspaces(viewModel: ReplyListViewModel) =
    with(viewModel) {
        // The workspaces LiveData is collected on the IO dispatcher.
        FlowUtils.flowOnDispatcher(
            repository.workspacesLive
                .asFlow(),
            Dispatchers.IO
        )

            .collect {

            }
    }
