/*
 * Builds the dialog's collection rows from media collections. Collections with permanent status
 * are dropped, and the rest are ordered by sort value. Each remaining collection becomes a row
 * with its count, id, name, up to three previews and a selected flag. The rows are written to both
 * the view model state and collectionsLive.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import ellario.MoveToMediaCollection
import ui.collection.MediaCollectionContainer

class CollectionsUpdateHandler(
    private val viewModel: MoveToMediaCollectionViewModel
) : Function1<List<MediaCollectionWithMedia>, Unit> {
    override fun invoke(result: List<MediaCollectionWithMedia>) {
        val filtered = result.filter { it.mediaCollection.status != MediaCollectionType.permanent }
        val sorted = filtered.sortedBy { it.mediaCollection.sort }

        // This runs before the mapping, so the selected flag below already sees the default; with
        // an empty list the id stays null.
        if (viewModel.state.selectedId == null) {
            viewModel.state = viewModel.state.copy(selectedId = sorted.firstOrNull()?.mediaCollection?.id)
        }

        val finalCollectionsFinal = sorted.map { mediaCollectionWithMedia ->
            MoveToMediaCollection(
                mediaCollectionWithMedia.mediaCollection.totalMedia,
                mediaCollectionWithMedia.mediaCollection.id,
                mediaCollectionWithMedia.mediaCollection.name ?: "",
                mediaCollectionWithMedia.mediaContainers.take(16)
                    .mapNotNull { mediaEntityWithContainer ->
                        if (mediaEntityWithContainer.getCorrectPreviewUrl().isEmpty()) {
                            null
                        } else {
                            MediaCollectionContainer(
                                mediaEntityWithContainer.mediaContainer.id.toString(),
                                mediaEntityWithContainer.getCorrectPreviewUrl(), true)
                        }
                    }.take(3)
                , viewModel.state.selectedId == mediaCollectionWithMedia.mediaCollection.id
            )
        }
        viewModel.state = viewModel.state.copy(collections = finalCollectionsFinal)
        viewModel.collectionsLive.value = finalCollectionsFinal
    }
}
