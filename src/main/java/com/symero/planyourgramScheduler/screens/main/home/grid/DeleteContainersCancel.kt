/*
 * Passes the cancel answer for deleting the selected containers to the view model as
 * deleteSelected(false).
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

/** Delete containers cancel: call viewModel.deleteSelected(false). */
class DeleteContainersCancel(private val fragment: GridFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteSelected(false)
    }
}
