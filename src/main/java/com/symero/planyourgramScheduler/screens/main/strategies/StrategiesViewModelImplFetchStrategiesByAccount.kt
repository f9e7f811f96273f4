package com.symero.planyourgramScheduler.screens.main.strategies

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult

/**
 * Returns before any request when the account is missing or has a null or empty uuid, so nothing
 * is fetched for it.
 */
internal suspend fun StrategiesViewModelImpl.fetchStrategiesByAccountRequest(accountId: Int) {
    // ESCAPE ROUTE
    val currentAccount = repository.getActiveUserAccountWithId(accountId)
    if (currentAccount?.uuid.isNullOrEmpty()) return

    // FETCH TEMPLATES
    repository.fetchStrategyTemplates(accountId)

    // GET ACCOUNT STRATEGIES
    repository.getStrategiesByAccount(accountId).failure?.let { failure ->
        // timeouts are not reported
        if (failure.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
            // let user know there is a problem
            userLive.postValue(Pair(failure.message, failure.type))
        }
    }

    // FETCH SERVER STRATEGIES FIRST
    repository.fetchStrategiesGrid(accountId, ContainerType.POST).failure?.let { failure ->
        // timeouts are not reported
        if (failure.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
            // let user know there is a problem
            userLive.postValue(Pair(failure.message, failure.type))
        }
    }

    // ONLY NUDE, BUSINESS OR PERSONAL ACCOUNTS GET STORY, REEL
    val updatedAccount = repository.getActiveUserAccountWithId(accountId)
    // The account is read again because the earlier calls may have changed it; story and reel
    // grids load only for nude, business or personal accounts, and timeouts there are not
    // reported.
    if (updatedAccount?.isNude == true || updatedAccount?.isAccountBusiness == true || updatedAccount?.isPersonal == true) {
        // FETCH SERVER STORIES NEXT
        repository.fetchStrategiesGrid(accountId, ContainerType.STORY).failure?.let { failure ->
            // timeouts are not reported
            if (failure.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
                // let user know there is a problem
                userLive.postValue(Pair(failure.message, failure.type))
            }
        }

        // FETCH SERVER REELS NEXT
        repository.fetchStrategiesGrid(accountId, ContainerType.REEL).failure?.let { failure ->
            // timeouts are not reported
            if (failure.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
                // let user know there is a problem
                userLive.postValue(Pair(failure.message, failure.type))
            }
        }
    }
}
