/*
 * Builds the reply screen's account state from the stored user's active account, workspace and
 * brand, including whether the user may manage content; a missing user, account or workspace ends
 * it silently and leaves the state as it was.
 */
package com.symero.planyourgramScheduler.screens.reply.details

import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReplyDetailsViewModel.loadAccountState() {
    val user = dataSource.getLocalUser() ?: return
    val account =
        dataSource.getActiveUserAccountWithId(user.activeAccountId.intOrZero()) ?: return
    val businessesWithAccounts =
        dataSource.getCurrentWorkspace(user.businessId.intOrZero()) ?: return
    // The brand is optional: without one the timezone stays null.
    val brand = dataSource.getBrand(account.brandId.intOrZero())
    val brandTimezone = brand?.brandTimezone
    val businessObj = businessesWithAccounts.business
    val usersBusiness = businessesWithAccounts.teamMembers
    val teamMember =
        usersBusiness?.find { it.id == user.id }
    val canManageContent = MediaUtils.canManageContent(businessObj, teamMember)

    // Applied on the main thread, where the plan's limit is applied too, so neither update is lost.
    withContext(Dispatchers.Main) {
    // copy keeps fields set elsewhere, such as isReplyAllowed and subscriptionType.
    accountState = accountState.copy(
        accountId = account.id,
        accountUuid = account.uuid.orEmpty(),
        platform = account.platform.orEmpty(),
        isEditor = canManageContent,
        userName = account.userName.orEmpty(),
        platformRes = account.getPlatformRes(),
        avatarUrl = account.avatar.orEmpty(),
        timezone = brandTimezone
    )
    mutableAccount.value = accountState
    }
}
