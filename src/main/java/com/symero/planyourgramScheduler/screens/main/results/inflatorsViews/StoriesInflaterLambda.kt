/*
 * Fills a story-detail card for a StoriesInflater with one story's date, views, completion rate,
 * reach, replies, taps, exits and image. It is a function object holding the inflater and time
 * zone, invoked once per StoryHistoryMedia.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.View
import android.widget.TextView
import app.databinding.StoryDetailBinding
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils

internal class StoriesInflaterLambda(
    private val inflater: StoriesInflater,
    private val brandTimezone: String,
) : (StoryHistoryMedia) -> Unit {
    override fun invoke(it: StoryHistoryMedia) =
        inflateInternal(it, brandTimezone, inflater)

    private companion object {
        private fun inflateInternal(
            it: StoryHistoryMedia,
            BRAND_TIME_ZONE: String,
            inflater: StoriesInflater,
        ) {
            // The inflater's binding.imageView must be a StoryDetailBinding, or the cast throws;
            // the details are made visible before being filled.
            val container = inflater.binding.imageView as StoryDetailBinding
            container.viewHider.visibility = View.VISIBLE
            container.detailsContainer.visibility = View.VISIBLE

            container.postDateText.text = ToastUtils.formatTimestamp(it.createdAt, BRAND_TIME_ZONE)
            (container.viewsText as TextView).text = AppUtils.formatCompactNumber((it.getImpressions() ?: 0).toLong())
            // The completion rate is inserted verbatim with a percent sign; null count getters
            // show as 0.
            container.completionRateText.text = "${it.getCompletionRate()}%"
            (container.reachCountText as TextView).text = AppUtils.formatCompactNumber((it.getReach() ?: 0).toLong())
            (container.repliesCountText as TextView).text = AppUtils.formatCompactNumber((it.getReplies() ?: 0).toLong())
            (container.tapsForwardCountText as TextView).text =
                AppUtils.formatCompactNumber((it.getTapsForward() ?: 0).toLong())
            (container.tapsBackwardCountText as TextView).text =
                AppUtils.formatCompactNumber((it.getTapsBack() ?: 0).toLong())
            container.exitsCountText.text = AppUtils.formatCompactNumber((it.getExits() ?: 0).toLong())
            // A thumbnail URL wins over the media URL when both exist.
            MediaUtils.loadImageWithDefaultPlaceholder(
                container.storyImage,
                it.thumbnailUrl ?: it.mediaUrl.toString()
            )
            // The close listener is built with 1, unlike the 0 used by SortStoriesInflaterLambda.
            container.closeButton.setOnClickListener(ViewHiderClickListener(container, 1))
            // Invalidating the root requests a redraw with the filled card.
            inflater.binding.root.invalidate()
        }
    }
}
