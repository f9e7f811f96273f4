package com.symero.planyourgramScheduler.screens.schedule.create_page

class AIPostIdeaCaptionHandler(
  private val activity: CreatePageActivity,
) : (String) -> Unit {
  override fun invoke(it: String) {
    with(activity) {
      viewModel.setCaption(it)
      // Re-emits the container with the AI caption, and shows the caption.
      viewModel.containerLive.value = viewModel.state.updatedContainer
      showCaption()
    }
  }
}
