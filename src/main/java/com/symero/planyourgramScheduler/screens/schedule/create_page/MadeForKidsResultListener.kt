/*
 * Result callback for the made-for-kids dialog: copies the edited container with the flag stored
 * as an integer, replaces the view model state and posts the container.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal class MadeForKidsResultListener(private val activity: CreatePageActivity): (Boolean) -> Unit {

    override fun invoke(newValue: Boolean) {
        with(activity) {
            val current = viewModel.state
            val containerUpdated = current.updatedContainer?.run {
                // true becomes 1 and false becomes 0; a null container or null data stays null and
                // is posted as is.
                copy(
                    containerData = obtainContainerData()?.copy(youtubeMadeForKids = if (newValue) 1 else 0)
                )
            }
            viewModel.state = current.copy(updatedContainer = containerUpdated)
            viewModel.containerLive.postValue(viewModel.state.updatedContainer)
        }
    }
}
