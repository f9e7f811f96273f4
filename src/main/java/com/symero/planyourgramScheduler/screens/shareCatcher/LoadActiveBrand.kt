/*
 * Reads the stored local user, looks up its active account and then that account's brand. It posts
 * the account to containersLive and the brand to uploadStatusLive, and stops at the first lookup
 * that yields null.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ShareCatcherActivityViewModelImpl.loadActiveBrand() {
    val user = dataSource.getLocalUser() ?: return
    val activeAccountId = user.activeAccountId ?: return
    val activeAccount = dataSource.getActiveUserAccountWithId(activeAccountId.toInt())
    // The account is posted before the brandId check, so observers get it, or null, even when no
    // brand follows.
    containersLive.postValue(activeAccount)
    val brandId = activeAccount?.brandId ?: return
    val brand = dataSource.getBrand(brandId) ?: return
    uploadStatusLive.postValue(brand)
}

/** The first load that the constructor launches: the active account and its brand. */
internal class `ShareCatcherActivityViewModelImpl$1`(
    private val vm: ShareCatcherActivityViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.loadActiveBrand()
}
