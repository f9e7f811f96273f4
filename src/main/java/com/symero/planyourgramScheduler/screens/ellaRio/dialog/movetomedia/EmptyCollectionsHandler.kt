/*
 * On a true result while the state holds no collections, emits a one-item list with
 * MoveToMediaCollectionEvent and removes refreshLive as a mediator source, so later refreshLive
 * values no longer reach the mediator.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import androidx.lifecycle.MediatorLiveData
import mediaCollectionModels.MoveToMediaCollectionEvent

class EmptyCollectionsHandler(
    private val viewModel: MoveToMediaCollectionViewModel,
    private val mediator: MediatorLiveData<List<Any>>
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result && viewModel.state.collections.isEmpty()) {
            mediator.value = listOf(MoveToMediaCollectionEvent)
            mediator.removeSource(viewModel.refreshLive)
        }
    }
}
