package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.View
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils

/**
 * This matches SortStoriesInflaterLambda field for field but writes to the StoriesInflater
 * binding.
 */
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
            val container = inflater.binding.selectedItem
            container.viewHider.visibility = View.VISIBLE
            container.dividerHolder.visibility = View.VISIBLE

            container.postDateText.text = ToastUtils.formatTimestamp(it.createdAt, BRAND_TIME_ZONE)
            container.viewsText.text = AppUtils.formatCompactNumber((it.impressions ?: 0).toLong())
            // There is no null fallback here, so a missing rate renders as "null%".
            container.completionRateText.text = "${it.completionRate}%"
            container.reachCountText.text = AppUtils.formatCompactNumber((it.reach ?: 0).toLong())
            container.replyCountText.text = AppUtils.formatCompactNumber((it.replies ?: 0).toLong())
            container.tapsForwardCountText.text =
                AppUtils.formatCompactNumber((it.tapsForward ?: 0).toLong())
            container.tapsBackwardCountText.text =
                AppUtils.formatCompactNumber((it.tapsBack ?: 0).toLong())
            container.exitsCountText.text = AppUtils.formatCompactNumber((it.exits ?: 0).toLong())
            // The media URL is the fallback when there is no thumbnail, and a null URL becomes the
            // string "null".
            MediaUtils.loadImageWithDefaultPlaceholder(
                container.imageViewStory,
                it.thumbnailUrl ?: it.mediaUrl.toString()
            )
            // This uses mode 1, which differs from the 0 used by the sorted stories panel.
            container.closeIcon.setOnClickListener(ViewHiderClickListener(container, 1))
            inflater.binding.root.invalidate()
        }
    }
}
