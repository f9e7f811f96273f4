/*
 * Moves the primary business to the free plan, returning early when the plan or business id is
 * unknown. Plans that are not free or trial only show the time-flies state and refresh the grid.
 * Other plans call dataSource.downgradeToFree, then recheck subscription limits on the user's own
 * workspace or show the failure.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType

suspend fun MainViewModel.downgradeToFree() {
    val subscriptionPlan = uiState.subscriptionPlan ?: return
    val primaryUserBusinessId = uiState.businessId ?: return
    val subscriptionType = getSubscriptionType(subscriptionPlan)
    if (!subscriptionType.isFreeOrTrialForPlannSubscription()) {
        setIsTimeFliesShown(true)
        updatePostGrid()
    } else {
        val response = dataSource.downgradeToFree(primaryUserBusinessId)
        val business = response.success
        if (business != null) {
            setIsTimeFliesShown(true)
            val currentUser = dataSource.getLocalUser()
            val currentUserId = currentUser?.id
            // Without the current user's own workspace nothing more is done
            val currentWorkspace =
                dataSource.getWorkspaces()
                    .find { workspace -> workspace.business?.primaryUserId == currentUserId }
                    ?: return
            MainViewModel.checkSubscriptionLimits(this, currentWorkspace)
        }

        // Also reached after a success, unless the workspace lookup returned early; a failure
        // hides the time-flies state.
        val failure = response.failure
        if(failure != null) {
            setIsTimeFliesShown(false)
            // Run off the main thread (MainActivity.onSubscriptionCanceled): the message is posted.
            errorMessage.postValue(failure.message)
        }
    }
}
