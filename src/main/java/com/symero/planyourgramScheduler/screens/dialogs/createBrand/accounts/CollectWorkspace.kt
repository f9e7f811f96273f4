package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts

import com.symero.planyourgramScheduler.data.model.user.UserAccount
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ConnectAccountsViewModelImpl.collectWorkspace(businessId: Int, brandId: Int?) {
    // Every workspace emission re-runs workspaceCollector; the emitted value itself is ignored.
    repository.subscribeWorkspace(businessId).collect {
        workspaceCollector(businessId, brandId)
    }
}

/**
 * The brand's accounts of each platform the app connects, in the order of [UserAccount.platforms]; a platform
 * without one gets its empty slot, whose tap connects it.
 */
internal fun ConnectAccountsViewModelImpl.workspaceCollector(businessId: Int, brandId: Int?) {
    val accounts = repository.getWorkspaces().find { it.business?.id == businessId }?.accounts.orEmpty()
        .filter { it.brandId == brandId }
    viewData = AccountsViewData(accounts.all { it.isNude == true }, accounts.map { it.id })
    accountsLiveData.postValue(UserAccount.platforms.map { platform ->
        accounts.find { it.platform == platform }?.let { BrandAccount(platform, it.id, it.userName.orEmpty(), it.avatar.orEmpty()) }
            ?: EmptyAccount(platform)
    })
}

/** The coroutine that subscribeWorkspace launches; the trailing continuation is the launch's own. */
internal class `ConnectAccountsViewModelImpl$subscribeWorkspace$1`(
    private val vm: ConnectAccountsViewModelImpl,
    private val businessId: Int,
    private val brandId: Int?,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.collectWorkspace(businessId, brandId)
}
