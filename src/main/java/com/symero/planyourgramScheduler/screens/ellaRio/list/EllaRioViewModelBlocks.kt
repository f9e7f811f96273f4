/*
 * Each class below is the body of one view model launch. Its constructor stores the view model and
 * the call's arguments as private fields. When the coroutine runs invoke, it forwards those fields
 * to one view model function and ignores the scope it is given. The arguments are fixed when the
 * body is built, so a state change after the launch does not alter what the running call receives.
 * Only the feature-limit body changes thread itself; the others run wherever their launch put
 * them.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The coroutine bodies that EllaRioViewModel launches; each runs its request file's function. The trailing
// continuation argument is the launch's own and is not kept.

internal class `EllaRioViewModel$fetch$1`(private val vm: EllaRioViewModel, private val brandId: Int, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * brandId is the value captured at launch, and it is passed on unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchCollectionsRequest(brandId)
}

internal class `EllaRioViewModel$createNewCollectionWithoutCheckingPermissions$1`(private val vm: EllaRioViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.createNewCollectionWithoutCheckingPermissionsRequest()
}

internal class `EllaRioViewModel$deleteSelectedContainers$1`(private val vm: EllaRioViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.deleteSelectedContainersRequest()
}

/**
 * The collection to delete is fixed when the body is built, not looked up again when it runs.
 */
internal class `EllaRioViewModel$deleteMediaCollection$1`(private val vm: EllaRioViewModel, private val collectionId: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.deleteMediaCollectionRequest(collectionId)
}

internal class `EllaRioViewModel$removeUploads$1`(private val vm: EllaRioViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.removeUploadsRequest()
}

/** The limits are set on the main thread, where the live values they report are set. */
internal class `EllaRioViewModel$subscribeFeatureLimitationFlow$1`(private val vm: EllaRioViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * withContext suspends this body until the request finishes on the main dispatcher, then
     * returns to the launch's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { vm.subscribeFeatureLimitationFlowRequest() }
}

internal class `EllaRioViewModel$onUpdateTitle$1`(private val vm: EllaRioViewModel, private val collectionId: String, private val newTitle: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.updateTitle(collectionId, newTitle)
}

internal class `EllaRioViewModel$onFinishMovingMediaCollection$1`(private val vm: EllaRioViewModel, private val oldPosition: Int, private val newPosition: Int, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Both positions are passed exactly as the caller gave them; nothing here checks that they
     * differ or are in range.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.finishMovingMediaCollection(oldPosition, newPosition)
}

internal class `EllaRioViewModel$onFinishMovingContainers$1`(private val vm: EllaRioViewModel, private val collectionId: String, private val newOrder: List<String>, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.finishMovingContainers(collectionId, newOrder)
}
