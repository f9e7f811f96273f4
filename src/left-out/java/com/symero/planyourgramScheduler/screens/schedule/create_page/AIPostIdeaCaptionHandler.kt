package com.symero.planyourgramScheduler.screens.schedule.create_page

class AIPostIdeaCaptionHandler(
  private val activity: CreatePageActivity,
) : (String) -> Unit {
  override fun invoke(it: String) {
    with(activity) {
      viewModel.setCaption(it)
      // Sets the container flag from editor mode after applying the AI caption.
      viewModel.containerLive.value = viewModel.state.isEditor
    }
  }
}
