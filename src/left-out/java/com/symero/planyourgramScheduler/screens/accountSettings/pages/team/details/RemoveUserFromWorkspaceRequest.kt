package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

/**
 * Shows progress during removal, then hides it; success closes the screen, failure posts its
 * message.
 */
internal suspend fun SettingsTeamDetailsViewModelImpl.removeUserFromWorkspaceRequest() {
    navigationEvents.mutate(true)
    val result = repository.deleteUsersFromBusiness(
        memberIds.workspaceId,
        memberIds.memberId,
    )
    result.success?.let {
        closeEvents.mutate(Unit)
    }
    result.failure?.let {
        errorEvents.mutate(it.message)
    }
    navigationEvents.mutate(false)
}
