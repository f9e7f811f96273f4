/*
 * Stores a chosen license string in the edited container's data by copying the view model state,
 * then posts the container to containerLive.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal class LicenseResultListener(private val activity: CreatePageActivity): (String) -> Unit {

    override fun invoke(newLicense: String) {

        with(activity) {
            val current = viewModel.state
            // With no container, or no container data, null flows through and is posted below.
            val containerUpdated = current.updatedContainer?.run {
                copy(containerData = obtainContainerData()?.copy(youtubeLicense = newLicense))
            }
            viewModel.state = current.copy(updatedContainer = containerUpdated)
            viewModel.containerLive.postValue(viewModel.state.updatedContainer)
        }
    }
}
