/*
 * Records the chosen role: it emits the role for navigation, then finds the active account's
 * business and saves the role for it.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role

import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import extensions.orZero

suspend fun OnboardingRoleViewModelImpl.setBusinessRole(role: String) {
    navigationEvent.value = role
    val user: User? = repository.getLocalUser()
    // When there is no local user or account, orZero supplies the id, so the write still runs.
    val activeAccountId: Int = user?.activeAccountId.orZero()
    val activeUserAccount: UserAccount? = repository.getActiveUserAccountWithId(activeAccountId)
    val businessId: Int = activeUserAccount?.businessId.orZero()
    repository.setBusinessRole(businessId, role)
}
