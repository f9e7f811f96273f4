/*
 * Turns the repository's user, account, business and brand LiveData into a flow on the IO
 * dispatcher and passes each emission to a ReplyListCollector given index 0.
 */
package com.symero.planyourgramScheduler.screens.reply.list

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector is cast to FlowCollector<Any?> so it can accept this flow's element type.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun subscribeAccountData(viewModel: ReplyListViewModel) =
    with(viewModel) {

        FlowUtils.flowOnDispatcher(
            repository.getUserWithAccountWithBusinessWithBrandLiveData()
                .asFlow(),
            Dispatchers.IO
        )
            .collect(ReplyListCollector(viewModel, 0) as FlowCollector<Any?>)
    }
