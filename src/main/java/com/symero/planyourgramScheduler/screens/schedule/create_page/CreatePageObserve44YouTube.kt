/*
 * Confirmation callback that triggers postNowContainer on the activity's view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserve44YouTube(private val activity: CreatePageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.postNowContainer()
    }
}
