/*
 * Sends a new role for one brand for the member held in ids, setting navigationEvents true before
 * the request and false after it.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

internal suspend fun TeamDetailsViewModelImpl.editBrandRoleRequest(brandId: Int, role: String, addAccess: Boolean) {
    navigationEvents.postValue(true)
    val result = repository.attachBrandAccounts(
        ids.workspaceId,
        ids.memberId,
        brandId,
        role
    )
    result.success?.let {
        // The request is the same either way; addAccess only decides whether success also emits
        // brandEvents.
        if (addAccess) {
            brandEvents.postValue(Unit)
        }
    }
    result.failure?.let {
        errorEvents.postValue(it.message)
    }
    navigationEvents.postValue(false)
}
