/*
 * Loads the media containers and their medias for an account and container type, and posts the
 * result to errorLive. The wrapper class runs that load as a suspend lambda that a coroutine
 * launcher invokes with its scope.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.symero.planyourgramScheduler.data.model.ContainerType

internal suspend fun ShareCatcherActivityViewModelImpl.getMediaContainers(
    accountId: Int,
    containerType: ContainerType,
) {
    errorLive.postValue(dataSource.getMediaContainerAndMediasWithAccountId(accountId, containerType))
}

/** The container load that loadMediaContainers launches. */
internal class `ShareCatcherActivityViewModelImpl$getMediaContainers$1`(
    private val vm: ShareCatcherActivityViewModelImpl,
    private val accountId: Int,
    private val containerType: ContainerType,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so the load runs in whichever coroutine invokes this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.getMediaContainers(accountId, containerType)
}
