package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay

import com.symero.planyourgramScheduler.utils.FlowUtils

internal class PixabayVideosCollectLauncher(
    private val fragment: PixabayVideosFragment,
) {

    // Feeds every page of the video flow into the grid adapter; does nothing when there is no flow yet.
    suspend fun run() {
        // A null flow means nothing to page yet, so run ends without collecting.
        val flow = fragment.viewModel.pixabayVideosFlow ?: return
        val collector = PixabayVideosPagingCollector(fragment)
        // Suspends while collecting, so run returns only when the flow ends or is cancelled.
        FlowUtils.collectFlow(flow) { pagingData ->
            collector.collect(pagingData)
        }
    }
}
