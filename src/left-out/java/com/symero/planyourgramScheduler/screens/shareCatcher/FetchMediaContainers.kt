package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.ContainerType

internal suspend fun ShareCatcherActivityViewModelImpl.getMediaContainers(
    accountId: Int,
    containerType: ContainerType,
) {
    // The container lookup result is posted on the error stream, so its observer receives
    // containers, not only failures.
    errorLive.value = dataSource.getMediaContainerAndMediasWithAccountId(accountId, containerType)
}
