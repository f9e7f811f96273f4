package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment
import com.symero.planyourgramScheduler.screens.schedule.videoPlayer.VideoActivity

/**
 * Click handler for a video: shows the [RearrangeFragment] when the container is not a
 * Reel, the platform is not TikTok or Pinterest and the container does not hold exactly
 * one media; otherwise plays the video in the [VideoActivity].
 */
internal class VideoClickAction(
    private val activity: CreatePageActivity,
    private val mediaUrl: String,
) : (() -> Unit) {
    override fun invoke() {
        // Rearranging applies only to multi-media posts on other platforms. A single media, a
        // Reel, TikTok or Pinterest plays the video directly.
        if (
            activity.containerType != ContainerType.REEL &&
            activity.platform != "TIKTOK" &&
            activity.platform != "PINTEREST" &&
            getMediasCount(activity.viewModel.state.updatedContainer) != 1
        ) {
            // A null container returns whatever getMediasCount gives for null, so the branch taken
            // then depends on that count.
            activity.showFragment(ShowFragmentAction(activity, RearrangeFragment()))
        } else {
            activity.startActivity(VideoActivity.newIntent(activity, mediaUrl))
        }
    }
}
