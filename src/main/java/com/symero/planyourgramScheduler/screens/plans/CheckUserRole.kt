package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.utils.MediaUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The view model's own checkUserRole(int, int, int) launches this coroutine; the alias reaches the extension below.
import com.symero.planyourgramScheduler.screens.plans.checkUserRole as checkUserRoleOf

/**
 * Looks up the current workspace and the matching team member, then publishes
 * whether the user is the business owner.
 */
internal suspend fun PlansActivityViewModelImpl.checkUserRole(businessId: Int, userId: Int, activeAccountId: Int) {
    val business = repository.getCurrentWorkspace(businessId)
    val currentBusiness = business?.business
    val teamMembers = business?.teamMembers
    // A member matches only when both the user id and the active account id agree; otherwise
    // teamMember stays null.
    val teamMember = teamMembers?.find { it.id == userId && it.accountId == activeAccountId }
    // A missing workspace or member reaches isOwner as null rather than stopping the check.
    chartMogulEvent.postValue(MediaUtils.isOwner(currentBusiness, teamMember))
}

/** The coroutine that checkUserRole(int, int, int) launches. */
internal class `PlansActivityViewModelImpl$checkUserRole$1`(
    private val businessId: Int,
    private val vm: PlansActivityViewModelImpl,
    private val userId: Int,
    private val activeAccountId: Int,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.checkUserRoleOf(businessId, userId, activeAccountId)
}
