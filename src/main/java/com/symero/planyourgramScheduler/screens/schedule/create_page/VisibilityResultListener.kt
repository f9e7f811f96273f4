/*
 * Result callback for the visibility dialog: copies the edited container with the new
 * youtubeVisibility, replaces the view model state and posts the container to containerLive.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal class VisibilityResultListener(private val activity: CreatePageActivity): (String) -> Unit {

    override fun invoke(newVisibility: String) {
        with(activity) {
            val current = viewModel.state
            // A missing container or missing data leaves null in place, and that null is posted.
            val containerUpdated = current.updatedContainer?.run {
                val containerData = obtainContainerData()?.copy(youtubeVisibility = newVisibility)
                copy(containerData = containerData)
            }
            viewModel.state = current.copy(updatedContainer = containerUpdated)
            viewModel.containerLive.postValue(viewModel.state.updatedContainer)
        }
    }
}
