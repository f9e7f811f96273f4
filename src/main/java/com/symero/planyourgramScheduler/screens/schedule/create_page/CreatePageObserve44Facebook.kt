/*
 * Accent-button callback that makes the activity's view model post the container now.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class CreatePageObserve44Facebook(private val activity: CreatePageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.postNowContainer()
    }
}
