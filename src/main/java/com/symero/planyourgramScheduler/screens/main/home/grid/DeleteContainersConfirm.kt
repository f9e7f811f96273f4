/*
 * Passes the confirm answer for deleting the selected containers to the view model as
 * deleteSelected(true).
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

/** Delete containers confirm: call viewModel.deleteSelected(true). */
class DeleteContainersConfirm(private val fragment: GridFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteSelected(true)
    }
}
