package com.symero.planyourgramScheduler.screens.schedule.create_page

class AIPostIdeasImageSelectedListener(private val activity: CreatePageActivity) :
    (String) -> Unit {
    /**
     * Passes the chosen idea's text to setCaption, then re-emits the media container so observers
     * redraw.
     */
    override fun invoke(ideaText: String) {
        val viewModel = activity.viewModel
        viewModel.setCaption(ideaText)
        // Assigning value needs the main thread; postValue would be needed from a background
        // thread.
        viewModel
            .containerLive
            .value = viewModel.state.updatedContainer
        activity.showCaption()
    }
}
