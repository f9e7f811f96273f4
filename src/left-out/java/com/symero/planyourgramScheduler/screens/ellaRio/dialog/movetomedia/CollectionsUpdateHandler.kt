package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortComparator
import mediaCollectionItems.MediaCollectionContainer
import mediaCollectionModels.CollectionItemModel

/**
 * Turns each collections update into item models for the dialog, writing the list to the state and
 * to collectionsLive.
 */
class CollectionsUpdateHandler(
    private val viewModel: MoveToMediaCollectionViewModel
) : Function1<List<MediaCollectionWithMedia>, Unit> {
    override fun invoke(result: List<MediaCollectionWithMedia>) {
        val filtered = result.filter { it.mediaCollection.status != MediaCollectionType.permanent }
        val sorted = filtered.sortedWith(SortComparator(15))

        // The first collection in sort order is selected only when nothing is selected yet, so a
        // user's choice survives later updates.
        if (viewModel.state.selectedId == null) {
            viewModel.state = viewModel.state.copy(selectedId = sorted.firstOrNull()?.mediaCollection?.id)
        }

        // isSelected reads selectedId after it may have been set above, so the defaulted
        // collection shows as selected in this same pass.
        val finalCollectionsFinal = sorted.map { mediaCollectionWithMedia ->
            CollectionItemModel(
                totalItems = mediaCollectionWithMedia.mediaCollection.totalMedia,
                collectionsId = mediaCollectionWithMedia.mediaCollection.id,
                text = mediaCollectionWithMedia.mediaCollection.name ?: "",
                items = IterableUtils.limit(16, mediaCollectionWithMedia.mediaContainers)
                    .mapNotNull { mediaEntityWithContainer ->
                        if (mediaEntityWithContainer.correctPreviewUrl.isEmpty()) {
                            null
                        } else {
                            MediaCollectionContainer(
                                mediaEntityWithContainer.mediaContainer.id.toString(),
                                mediaEntityWithContainer.correctPreviewUrl, true)
                        }
                    }.take(3)
                , isSelected = viewModel.state.selectedId == mediaCollectionWithMedia.mediaCollection.id
            )
        }
        // The state is updated before collectionsLive is published, so observers of the live data
        // read a state that already holds these collections.
        viewModel.state = viewModel.state.copy(collections = finalCollectionsFinal)
        viewModel.collectionsLive.value = finalCollectionsFinal
    }
}
