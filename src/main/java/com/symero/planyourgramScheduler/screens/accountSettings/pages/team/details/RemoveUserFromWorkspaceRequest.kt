/*
 * Removes the member held in ids from the workspace: success posts closeEvents, failure posts its
 * message to errorEvents, and navigationEvents is set true before the request and false after it.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

internal suspend fun TeamDetailsViewModelImpl.removeUserFromWorkspaceRequest() {
    navigationEvents.postValue(true)
    val result = repository.deleteUsersFromBusiness(
        ids.workspaceId,
        ids.memberId,
    )
    result.success?.let {
        closeEvents.postValue(Unit)
    }
    result.failure?.let {
        errorEvents.postValue(it.message)
    }
    navigationEvents.postValue(false)
}
