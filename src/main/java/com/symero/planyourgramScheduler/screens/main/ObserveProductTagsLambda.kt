package com.symero.planyourgramScheduler.screens.main

/**
 * Observer lambda of the active account's id: the grid's selection ends, then the account's media get their
 * product tags updated.
 *
 * @param viewModel Shared view model used to reset the selected count and the selection mode.
 * @param activity Host activity that performs the product tag update.
 */
internal class ObserveProductTagsLambda(
    private val viewModel: MainViewModel,
    private val activity: MainActivity,
) : (Int) -> Unit {
    /**
     * Invoked automatically when the active account changes.
     *
     * @param productTagSize The active account's id (-1 for none), passed on to the update.
     */
    override fun invoke(productTagSize: Int) {
        // The selected count and the selection mode are reset before the update runs, so the update
        // sees the cleared state.
        viewModel.pendingTasks.value = 0
        viewModel.selectionMode.value = false
        activity.updateProductTagsForMedias(productTagSize)
    }
}
