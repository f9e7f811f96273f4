/*
 * Extends LinktreeLimitsViewModel with a loader that finds the relevant workspace, works out its
 * subscription type and whether the local user owns it, and stores both on the view model. The
 * work runs on the IO dispatcher inside viewModelScope. The type is also posted to
 * subscriptionLiveData for observers.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.linktree

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.utils.MediaUtils.isOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads, off the main thread, the plan and the ownership of the workspace the dialog is about. */
fun LinktreeLimitsViewModel.getUserData(businessId: Int) {
    viewModelScope.launch(Dispatchers.IO) { loadUserData(businessId) }
}

private suspend fun LinktreeLimitsViewModel.loadUserData(businessId: Int) {
    // If there is no local user, no active account or no matching workspace, the load ends
    // silently and leaves initialized, subscriptionType and the LiveData unchanged.
    val user = dataSource.getLocalUser() ?: return
    val userActiveAccountId = user.activeAccountId ?: return
    // A positive businessId looks up that workspace directly. Zero or a negative id falls back to
    // the first workspace whose business is owned by the user.
    val workspace = when {
        businessId > 0 -> {
            dataSource.getCurrentWorkspace(businessId) ?: return
        }
        else -> {
            dataSource.getWorkspaces().find {
                it.business?.ownerId == user.id
            } ?: return
        }
    }

    val business = workspace.business
    val type = getSubscriptionType(business?.subscriptionPlan)
    // The team member must match both the user's id and the user's active account id.
    val isOwner = isOwner(workspace.business, workspace.teamMembers?.find {
        it.id == user.id && it.accountId == userActiveAccountId
    })

    // initialized stores the ownership result, not just whether loading finished.
    initialized = isOwner
    subscriptionType = type
    // postValue is used because this runs off the main thread, where setValue would throw.
    subscriptionLiveData.postValue(type)
}
