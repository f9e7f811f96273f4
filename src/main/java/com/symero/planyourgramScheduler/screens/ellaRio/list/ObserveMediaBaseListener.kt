/*
 * Opens the media picker for a chosen collection item. It launches the fragment's
 * pickMediaLauncher with a bundle that marks a POST container and carries the item id and the
 * account platform. The bundle also flags that the request comes from a media collection.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.ContainerType
import ui.collection.ContainerDeleteModel
import ui.collection.MediaBase

class ObserveMediaBaseListener(
    private val fragment: EllaRioFragment,
    private val viewModel: EllaRioViewModel
) : (MediaBase) -> Unit {
    override fun invoke(media: MediaBase) {
        // Only a ContainerDeleteModel carries isReelsPlanning; any other MediaBase sends false.
        val isContainer = (media as? ContainerDeleteModel)?.isReelsPlanning ?: false
        // CONTAINER_ID falls back to -1 when the id is not numeric, so an id of "abc" is sent as
        // -1.
        fragment.pickMediaLauncher.launch(
            bundleOf(
                "CONTAINER_TYPE" to ContainerType.POST,
                "CONTAINER_ID" to (media.id.toIntOrNull() ?: -1),
                "ACCOUNT_PLATFORM" to viewModel.state.platform,
                "IS_REELS_PLANNING" to isContainer,
                "EXTRA_FROM_MEDIA_COLLECTION" to true
            )
        )
    }
}
