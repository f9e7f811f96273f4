/*
 * Collects the repository's workspaces LiveData as a flow on the IO dispatcher into a
 * ReplyListCollector given index 1, unlike the account data subscription, which passes 0.
 */
package com.symero.planyourgramScheduler.screens.reply.list

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun subscribeWorkspaces(viewModel: ReplyListViewModel) =
    with(viewModel) {
        FlowUtils.flowOnDispatcher(
            repository.getWorkspacesLive()
                .asFlow(),
            Dispatchers.IO
        )
            .collect(ReplyListCollector(viewModel, 1) as FlowCollector<Any?>)
    }
