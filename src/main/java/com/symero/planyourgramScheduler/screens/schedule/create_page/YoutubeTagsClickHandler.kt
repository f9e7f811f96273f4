/*
 * Opens the YouTube tags dialog with the edited container's current tags, or an empty list when
 * there are none. It writes the returned list back into the container data and publishes the
 * updated container.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog

class YoutubeTagsClickHandler(private val activity: CreatePageActivity) {
    fun onClick(view: View) {
        val youtubeTags = activity.viewModel.state.updatedContainer?.containerData?.youtubeTags ?: emptyList()
        val youtubeTagsDialog = YoutubeTagsDialog()
        // The tags are copied into an ArrayList, a concrete list type the bundle can store.
        youtubeTagsDialog.arguments = bundleOf("list_arg" to ArrayList(youtubeTags))
        youtubeTagsDialog.onTagCallback = { tagsList ->
            activity.viewModel.let {
                it.state = it.state.copy(
                    updatedContainer = it.state.updatedContainer?.copy(
                        containerData = it.state.updatedContainer?.obtainContainerData()
                            ?.copy(youtubeTags = tagsList)
                    )
                )
                // Pushes the new container to containerLive so its observers see the tags; the
                // value is null if no container is being edited.
                it.containerLive.value = it.state.updatedContainer
            }
        }
        youtubeTagsDialog.show(activity.supportFragmentManager, "")
    }
}
