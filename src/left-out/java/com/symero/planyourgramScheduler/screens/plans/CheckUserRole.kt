package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.utils.MediaUtils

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
    chartMogulEvent.value = MediaUtils.isOwner(currentBusiness, teamMember)
}
