package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.user.User

/**
 * Loads the local [User] and, if it has an active account id, publishes that account.
 */
internal suspend fun PlansActivityViewModelImpl.loadActiveAccount() {
    val user = repository.getLocalUser()
    // With no local user or no active account id, nothing is looked up and currentPlan keeps its
    // previous value.
    user?.activeAccountId?.let { accountId ->
        val account = repository.getActiveUserAccountWithId(accountId)
        currentPlan.value = account
    }
}
