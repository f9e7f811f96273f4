/*
 * Finds the user's workspace, derives plan flags and ownership from its business, stores them as
 * the view model's view data and posts the two plan flags as limits state. A positive business id
 * picks that workspace; otherwise the first workspace whose business the user owns is used.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import com.symero.planyourgramScheduler.utils.MediaUtils.isOwner
import extensions.intOrZero

internal class UpgradeViewModelGetUserData1(
    private val viewModel: UpgradeLimitsViewModel,
    private val businessId: Int
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val user = viewModel.dataSource.getLocalUser() ?: return
        val accountId = user.activeAccountId ?: return
        // E.g. businessId 0 scans all workspaces by owner id and 42 fetches workspace 42; a null
        // from either branch returns with nothing changed.
        val workspaceData = if (businessId <= 0) {
            viewModel.dataSource.getWorkspaces()
                .find { it.business?.ownerId == user.id } ?: return
        } else {
            viewModel.dataSource.getCurrentWorkspace(businessId)
        } ?: return
        val business = workspaceData.business
        // A null business or plan counts as false for every flag.
        val hasPowerUserPlan = business?.subscriptionPlan?.isPowerUser() ?: false
        val hasBuildPlan = business?.subscriptionPlan?.isBuild() ?: false
        val hasAppStoreSubscription = business?.subscriptionPlan?.hasAppStoreSubscription ?: false
        val hasWebSubscription = business?.subscriptionPlan?.hasStripeSubscription ?: false
        viewModel.viewData = UpgradeViewModelData(
            user,
            business?.id.intOrZero(),
            hasPowerUserPlan,
            hasBuildPlan,
            hasAppStoreSubscription,
            hasWebSubscription,
            isOwner(
                business,
                workspaceData.teamMembers?.find { (it.id == user.id) && (it.accountId == accountId) }),
            business?.subscriptionPlan,
            null
        )
        viewModel.limitsState.postValue(UpgradeSubscriptionState(hasPowerUserPlan, hasBuildPlan))
    }
}
