/*
 * Revokes the member's access to one brand, posting roleEvents on success or the failure message
 * to errorEvents, with navigationEvents set true before the request and false after it.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

internal suspend fun TeamDetailsViewModelImpl.removeAccessFromBrandRequest(brandId: Int) {
    navigationEvents.postValue(true)
    val result = repository.detachUserFromBrand(
        ids.workspaceId,
        ids.memberId,
        brandId
    )
    result.success?.let {
        roleEvents.postValue(Unit)
    }
    result.failure?.let {
        errorEvents.postValue(it.message)
    }
    navigationEvents.postValue(false)
}
