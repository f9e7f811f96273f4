package com.symero.planyourgramScheduler.screens.shareCatcher

internal suspend fun ShareCatcherActivityViewModelImpl.loadActiveBrand() {
    val user = dataSource.getLocalUser() ?: return
    val activeAccountId = user.activeAccountId ?: return
    val activeAccount = dataSource.getActiveUserAccountWithId(activeAccountId.toInt())
    // The account is published before the brand lookup, so observers see it even when it has no
    // brand; a null account is published too.
    containersLive.value = activeAccount
    val brandId = activeAccount?.brandId ?: return
    val brand = dataSource.getBrand(brandId) ?: return
    uploadDoneLive.value = brand
}
