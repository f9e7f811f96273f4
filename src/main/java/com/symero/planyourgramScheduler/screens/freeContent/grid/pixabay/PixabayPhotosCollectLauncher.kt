package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay

import com.symero.planyourgramScheduler.utils.FlowUtils

internal class PixabayPhotosCollectLauncher(
    private val fragment: PixabayPhotosFragment,
) {

    // Feeds every page of the photo flow into the grid adapter; does nothing when there is no flow yet.
    suspend fun run() {
        // A null flow means nothing to page yet, so run ends without collecting.
        val flow = fragment.viewModel.pixabayPhotosFlow ?: return
        val collector = PixabayPhotosPagingCollector(fragment)
        // Suspends while collecting, so run returns only when the flow ends or is cancelled.
        FlowUtils.collectFlow(flow) { pagingData ->
            collector.collect(pagingData)
        }
    }
}
