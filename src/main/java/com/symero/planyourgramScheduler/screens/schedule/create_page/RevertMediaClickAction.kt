package com.symero.planyourgramScheduler.screens.schedule.create_page

/** Click handler that reverts the media via the [CreatePageViewModel]. */
internal class RevertMediaClickAction(
    private val activity: CreatePageActivity,
    private val id: Int,
    private val mediaUrl: String,
) : (() -> Unit) {
    override fun invoke() {
        // Arguments go as (url, id), the reverse of this constructor's order; keep them matched to
        // revertMedia.
        activity.viewModel.revertMedia(mediaUrl, id)
    }
}
