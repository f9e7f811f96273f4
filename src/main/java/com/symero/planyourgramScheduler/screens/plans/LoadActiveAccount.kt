package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the local [User] and, if it has an active account id, publishes that account.
 */
internal suspend fun PlansActivityViewModelImpl.loadActiveAccount() {
    val user = repository.getLocalUser()
    // With no local user or no active account id, nothing is looked up and currentPlan keeps its
    // previous value.
    user?.activeAccountId?.let { accountId ->
        val account = repository.getActiveUserAccountWithId(accountId)
        currentPlan.postValue(account)
    }
}

/** The coroutine that the view model's constructor launches. */
internal class `PlansActivityViewModelImpl$1`(
    private val vm: PlansActivityViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadActiveAccount()
}
