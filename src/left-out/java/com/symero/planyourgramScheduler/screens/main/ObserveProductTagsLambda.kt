package com.symero.planyourgramScheduler.screens.main

/**
 * Observer lambda that resets the pending state and then updates the product tags of media.
 *
 * @param viewModel Shared view model used to reset pending tasks and logged-in state.
 * @param activity Host activity that performs the product tag update.
 */
private class ObserveProductTagsLambda(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
) : (Int) -> Unit {
    /**
     * Invoked automatically when product tag status changes.
     *
     * @param productTagSize Product tag value passed on to the update.
     */
    override fun invoke(productTagSize: Int) {
        // The pending count and logged-in flag are reset before the update runs, so the update
        // sees the cleared state.
        viewModel.pendingTasks.value = 0
        viewModel.loggedInState.value = false
        activity.updateProductTagsForMedias(productTagSize)
    }
}
