/*
 * On a media tap, either opens the full-screen image viewer for mediaUrl or shows the rearrange
 * fragment behind the permission check.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.Intent
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.screens.imageViewer.ImageViewerActivity
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment

class ImageClickAction(private val activity: CreatePageActivity, private val mediaUrl: String) :
    () -> Unit {
    override fun invoke() {

        val viewModel = activity.viewModel

        // The viewer is used for reels, Pinterest accounts or a container with exactly one media.
        // For example, two photos on another platform go to rearranging instead.
        if (activity.containerType == ContainerType.REEL
            || viewModel.state.accountPlatform == "PINTEREST"
            || getMediasCount(viewModel.state.updatedContainer) == 1
        ) {
            activity.startActivity(Intent(activity, ImageViewerActivity::class.java).apply {
                putExtra("IMAGE_URL", mediaUrl)
            })

        } else {
            activity.runWithPermission(activity.showFragmentAction(RearrangeFragment()))
        }

    }
}
