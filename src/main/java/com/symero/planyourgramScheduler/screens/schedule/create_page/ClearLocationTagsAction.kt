package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media

/**
 * An action for clearing the location tags of the first [Media] instance in the state.
 */
internal class ClearLocationTagsAction(private val activity: CreatePageActivity) : () -> Unit {
    /**
     * Only the first media in the state is cleared; with an empty list nothing happens.
     */
    override fun invoke() {
        val state = activity.viewModel()
        state.state.medias.firstOrNull()?.let { media ->
            with(media.obtainMediaTags().getRequiredHolder()) {
                removeLocationTags()
                // Tags are removed first and the media is then passed back to the view model, so
                // the view model sees the list without location tags.
                state.tagMedia(media)
            }
        }
    }
}
