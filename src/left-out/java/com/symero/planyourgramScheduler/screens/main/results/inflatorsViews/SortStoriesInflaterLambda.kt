package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils

/**
 * Fills the selected-story panel for one story with the brand timezone captured at construction.
 * It reads from resultsBinding, not binding.
 */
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
            val container = inflater.resultsBinding.selectedItem
            container.viewHider.visibility = View.VISIBLE
            // The divider is shown together with the panel so that closing the panel can hide
            // both.
            container.dividerHolder.visibility = View.VISIBLE

            container.postDateText.text =
                ToastUtils.formatTimestamp(it.createdAt, BRAND_TIME_ZONE)
            container.viewsText.text =
                AppUtils.formatCompactNumber((it.impressions ?: 0).toLong())
            // The completion rate is printed as is, so a null value shows as "null%".
            container.completionRateText.text = "${it.completionRate}%"
            container.reachCountText.text = AppUtils.formatCompactNumber((it.reach ?: 0).toLong())
            container.replyCountText.text = AppUtils.formatCompactNumber((it.replies ?: 0).toLong())
            container.tapsForwardCountText.text =
                AppUtils.formatCompactNumber((it.tapsForward ?: 0).toLong())
            container.tapsBackwardCountText.text =
                AppUtils.formatCompactNumber((it.tapsBack ?: 0).toLong())
            // Each missing count falls back to 0 before compact formatting.
            container.exitsCountText.text = AppUtils.formatCompactNumber((it.exits ?: 0).toLong())

            MediaUtils.loadImageWithDefaultPlaceholder(
                container.imageViewStory,
                it.thumbnailUrl ?: it.mediaUrl.toString()
            )
            // This uses mode 0, while StoriesInflaterLambda passes 1 to the same listener class.
            container.closeIcon.setOnClickListener(ViewHiderClickListener(container, 0))
            inflater.resultsBinding.root.invalidate()
        }
    }
}
