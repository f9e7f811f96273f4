package com.symero.planyourgramScheduler.screens.main.home.grid

/**
 * Observes main viewModel hasInternetAccess; updates grid state, re-subscribes uploads when back
 * and drops the upload sources when offline.
 */
class GridHasInternetObserver(private val fragment: GridFragment) : (Boolean) -> Unit {
    /**
     * Rendering and upload handling run only on a change; recycler reattach and refresh reset
     * always run.
     */
    override fun invoke(hasAccess: Boolean) {
        val viewModel = fragment.viewModel
        val current = viewModel.getCurrentState()
        if (current.hasInternetAccess != hasAccess) {
            val updated = current.copy(hasInternetAccess = hasAccess)
            viewModel.setState(updated)
            if (hasAccess) {
                val containers = updated.mediaContainers
                // Skips containers that are not uploading and resubscribes every uploading one,
                // wherever it sits in the list.
                for (i in containers.indices) {
                    // A null isUploading counts as not uploading and is skipped.
                    if (containers[i].isUploading != true) continue
                    viewModel.subscribeUpload(containers[i].id)
                }
            } else {
                // Sources leave the mediator before the map is cleared, so no upload source stays
                // attached offline.
                val map = viewModel.uploadLiveByContainerId
                for (live in map.values) {
                    viewModel.uploadStateMediator.removeSource(live)
                }
                map.clear()
            }
            viewModel.renderGridViewState()
        }
        fragment.attachToRecyclerView(fragment.binding.recyclerView, hasAccess)
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
