/*
 * Asks for confirmation before deleting the current container, choosing the dialog's title and
 * message strings by container type, e.g. REEL gives delete_reel and delete_reel_description.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType

internal fun CreatePageActivity.confirmDeleteContainer() {
    showDeleteContainerDialog(
        deleteContainerAction = deleteContainer(
            title = when (currentContainerType()) {
                ContainerType.POST -> R.string.delete_post
                ContainerType.REEL -> R.string.delete_reel
                ContainerType.STORY -> R.string.delete_story
            },
            message = when (currentContainerType()) {
                ContainerType.POST -> R.string.delete_post_description
                ContainerType.REEL -> R.string.delete_reel_description
                ContainerType.STORY -> R.string.delete_story_description
            },
        ),
    )
}
