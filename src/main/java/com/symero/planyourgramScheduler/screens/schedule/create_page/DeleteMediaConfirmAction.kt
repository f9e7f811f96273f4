/*
 * Deletes the media item with the given id through the view model when invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class DeleteMediaConfirmAction(
    private val activity: CreatePageActivity,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.deleteMedia(id)
    }
}
