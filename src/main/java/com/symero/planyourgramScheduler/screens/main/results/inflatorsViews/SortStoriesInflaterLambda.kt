/*
 * Shows one story's metrics in the story-detail card held by a SortStoriesInflater and wires its
 * close button. As a function object capturing the inflater and time zone, it fits wherever a
 * (StoryHistoryMedia) -> Unit is expected.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.View
import android.widget.TextView
import app.databinding.StoryDetailBinding
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils

internal class SortStoriesInflaterLambda(
    private val inflater: SortStoriesInflater,
    private val brandTimezone: String,
) : (StoryHistoryMedia) -> Unit {
    override fun invoke(it: StoryHistoryMedia) =
        inflateInternal(it, brandTimezone, inflater)

    private companion object {
        private fun inflateInternal(
            it: StoryHistoryMedia,
            BRAND_TIME_ZONE: String,
            inflater: SortStoriesInflater,
        ) {
            // tvApprovedPosts must be a StoryDetailBinding here, or the cast throws.
            val container = inflater.resultsBinding.tvApprovedPosts as StoryDetailBinding
            container.viewHider.visibility = View.VISIBLE
            container.detailsContainer.visibility = View.VISIBLE

            // The creation time is formatted in the brand time zone passed in.
            container.postDateText.text =
                ToastUtils.formatTimestamp(it.createdAt, BRAND_TIME_ZONE)
            (container.viewsText as TextView).text =
                AppUtils.formatCompactNumber((it.getImpressions() ?: 0).toLong())
            // Completion rate is printed as returned, not scaled by 100; each count below falls
            // back to 0 when its getter returns null, before compact formatting.
            container.completionRateText.text = "${it.getCompletionRate()}%"
            (container.reachCountText as TextView).text = AppUtils.formatCompactNumber((it.getReach() ?: 0).toLong())
            (container.repliesCountText as TextView).text = AppUtils.formatCompactNumber((it.getReplies() ?: 0).toLong())
            (container.tapsForwardCountText as TextView).text =
                AppUtils.formatCompactNumber((it.getTapsForward() ?: 0).toLong())
            (container.tapsBackwardCountText as TextView).text =
                AppUtils.formatCompactNumber((it.getTapsBack() ?: 0).toLong())
            container.exitsCountText.text = AppUtils.formatCompactNumber((it.getExits() ?: 0).toLong())

            MediaUtils.loadImageWithDefaultPlaceholder(
                container.storyImage,
                it.thumbnailUrl ?: it.mediaUrl.toString()
            )
            // This close listener gets 0, where StoriesInflaterLambda passes 1 for the same card
            // type.
            container.closeButton.setOnClickListener(ViewHiderClickListener(container, 0))
            inflater.resultsBinding.root.invalidate()
        }
    }
}
