package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

/**
 * Shows progress while the role is attached, then hides it; a failure posts its message and brands
 * are refreshed only when access was being added.
 */
internal suspend fun SettingsTeamDetailsViewModelImpl.editBrandRoleRequest(brandId: Int, role: String, addAccess: Boolean) {
    navigationEvents.mutate(true)
    val result = repository.attachBrandAccounts(
        memberIds.workspaceId,
        memberIds.memberId,
        brandId,
        role
    )
    result.success?.let {
        if (addAccess) {
            brandEvents.mutate(Unit)
        }
    }
    result.failure?.let {
        errorEvents.mutate(it.message)
    }
    navigationEvents.mutate(false)
}
