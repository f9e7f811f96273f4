/*
 * The confirm action of the Pinterest post-now dialog. It calls postNowContainer() on the view
 * model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class PostNowPublishAction(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.postNowContainer()
    }
}
