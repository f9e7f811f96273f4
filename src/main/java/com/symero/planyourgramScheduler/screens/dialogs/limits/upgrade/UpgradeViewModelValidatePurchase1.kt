/*
 * Validates a subscription purchase for the cached business id and, on success, copies the view
 * data with the new plan added, identifies the user with that plan and fires the events signal.
 * viewDataState is true only while the IO call runs; a failure posts its message to limitsData.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpgradeViewModelValidatePurchase1(
    private val viewModel: UpgradeLimitsViewModel,
    private val subscriptionId: String,
    private val purchaseToken: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Requires view data loaded earlier; a null business id skips validation and leaves all
        // state untouched.
        val businessId = viewModel.viewData.businessId ?: return
        viewModel.viewDataState.value = true
        // The repository reads the local database, so the call runs off the main thread.
        val result = withContext(Dispatchers.IO) { viewModel.dataSource.validatePurchase(businessId, subscriptionId, purchaseToken) }
        viewModel.viewDataState.value = false
        result.success?.let {
            // All other fields carry over, so the old plan stays next to the newly validated one.
            viewModel.viewData = UpgradeViewModelData(
                viewModel.viewData.user,
                viewModel.viewData.businessId,
                viewModel.viewData.hasPowerUserPlan,
                viewModel.viewData.hasBuildPlan,
                viewModel.viewData.hasAppStoreSubscription,
                viewModel.viewData.hasWebSubscription,
                viewModel.viewData.isOwner,
                viewModel.viewData.oldSubscriptionPlan,
                it.data?.subscriptionPlan
            )
            viewModel.viewData.user?.let { user ->
                IntercomUserTracker.identifyUser(
                    user,
                    it.data?.subscriptionPlan,
                    true
                )
            }
            viewModel.events.value = Unit
        }
        result.failure?.let {
            viewModel.limitsData.value = it.message
        }
    }
}
