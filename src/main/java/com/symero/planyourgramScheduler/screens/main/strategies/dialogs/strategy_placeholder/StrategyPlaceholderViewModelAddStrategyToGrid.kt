/*
 * Adds one strategy to the account's grid through the repository, using the account id and uuid
 * that the account subscription keeps in data. While the request runs accountMutable holds true,
 * then false; with no account id the function returns before posting anything.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.ContainerAddBody
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import java.util.Calendar

suspend fun StrategyPlaceholderViewModel.addStrategyToGridInternal(
    strategyId: Int,
    containerType: ContainerType,
) {
    val accountId = data.accountId ?: return
    accountMutable.postValue(true)

    // One container that carries only the strategy id, with every other field null.
    val containers = listOf(
        ContainerAddBody(null, strategyId, null, null, null, null, null, null)
    )
    val body = AddToGridBody(data.accountUuid, containers)
    val result = repository.addArrayContainers(accountId, body, containerType)

    result.failure?.let {
        limitValuesMutable.postValue(it.message)
    }

    // Only on success is a user action recorded with the current time; its result goes to
    // selectedTypeMutable and messagesEvent fires.
    if (result.success != null) {
        val timeMillis = Calendar.getInstance().timeInMillis
        val action = repository.performUserAction(
            ReviewRepository.UserActionType.ACTION_ADD_ALL_STRATEGIES, timeMillis
        )
        selectedTypeMutable.postValue(action)
        messagesEvent.postValue(Unit)
    }

    accountMutable.postValue(false)
}
