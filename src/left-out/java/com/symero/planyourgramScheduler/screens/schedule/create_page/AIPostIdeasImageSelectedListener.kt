package com.symero.planyourgramScheduler.screens.schedule.create_page

class AIPostIdeasImageSelectedListener(private val activity: CreatePageActivity) :
    (String) -> Unit {
    /**
     * Passes the chosen image URL to setCaption, then re-emits the media container so observers
     * redraw.
     */
    override fun invoke(imageUrl: String) {
        val viewModel = activity.viewModel
        viewModel.setCaption(imageUrl)
        // Assigning value needs the main thread; postValue would be needed from a background
        // thread.
        viewModel
            .containerLive
            .value = viewModel.state.mediaContainer
    }
}
