package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import androidx.lifecycle.MediatorLiveData
import mediaCollectionModels.MoveToMediaCollectionEvent
import utils.CollectionUtils

/**
 * Emits EmptyCollections once a true result arrives while the state has no collections, then stops
 * listening to refreshLive so it is not sent again.
 */
class EmptyCollectionsHandler(
    private val viewModel: MoveToMediaCollectionViewModel,
    private val mediator: MediatorLiveData<List<MoveToMediaCollectionEvent>>
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result && viewModel.state.collections.isEmpty()) {
            mediator.value = CollectionUtils.wrap(MoveToMediaCollectionEvent.EmptyCollections)
            mediator.removeSource(viewModel.refreshLive)
        }
    }
}
