package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

/**
 * Shows progress during the detach, then hides it; success signals roles to refresh, failure posts
 * its message.
 */
internal suspend fun SettingsTeamDetailsViewModelImpl.removeAccessFromBrandRequest(brandId: Int) {
    navigationEvents.mutate(true)
    val result = repository.detachUserFromBrand(
        memberIds.workspaceId,
        memberIds.memberId,
        brandId
    )
    result.success?.let {
        roleEvents.mutate(Unit)
    }
    result.failure?.let {
        errorEvents.mutate(it.message)
    }
    navigationEvents.mutate(false)
}
