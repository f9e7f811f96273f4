package com.symero.planyourgramScheduler.screens.reply.details

import com.symero.planyourgramScheduler.utils.canManageContent
import extensions.intOrZero

/**
 * Any missing user, account or workspace returns early, leaving the previous state untouched; a
 * missing brand only leaves the timezone null.
 */
internal suspend fun ReplyActivityViewModel.loadAccountState() {
    val user = dataSource.getLocalUser() ?: return
    val account =
        dataSource.getActiveUserAccountWithId(user.activeAccountId.intOrZero()) ?: return
    val businessesWithAccounts =
        dataSource.getCurrentWorkspace(user.businessId.intOrZero()) ?: return
    val brand = dataSource.getBrand(account.brandId.intOrZero())
    val brandTimezone = brand?.brandTimezone
    val businessObj = businessesWithAccounts.business
    val usersBusiness = businessesWithAccounts.teamMembers
    val teamMember =
        usersBusiness?.find { it.id == user.id }
    val canManageContent = businessObj.canManageContent(teamMember)

    accountState = accountState.copy(
        accountId = account.id,
        accountUuid = account.uuid.orEmpty(),
        platform = account.platform.orEmpty(),
        canManageContent = canManageContent,
        accountName = account.userName.orEmpty(),
        platformRes = account.platformRes,
        accountAvatar = account.avatar.orEmpty(),
        accountTimezone = brandTimezone
    )
    // Publishes only after the copy is assigned, so observers never see a half-updated state.
    mutableAccount.value = accountState
}
