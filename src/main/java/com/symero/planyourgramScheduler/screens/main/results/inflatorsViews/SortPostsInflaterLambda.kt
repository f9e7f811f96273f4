/*
 * Fills the post-preview card with one post's caption, counts, engagement rate, image, date and
 * platform icon, and wires its close and image clicks. As a function object holding the inflater,
 * platform and time zone, it fits wherever a (PostHistoryMedia) -> Unit is expected.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import settings.ToastUtils
import app.databinding.PostPreviewBinding

internal class SortPostsInflaterLambda(
    private val inflater: PostsSortInflater,
    private val accountPlatform: String,
    private val brandTimezone: String,
) : (PostHistoryMedia) -> Unit {
    override fun invoke(it: PostHistoryMedia) =
        inflateInternal(it, brandTimezone, accountPlatform, inflater)

    private companion object {
        fun inflateInternal(
            it: PostHistoryMedia,
            BRAND_TIME_ZONE: String,
            accountPlatform: String,
            inflater: PostsSortInflater,
        ) {
            // tvApprovedPosts on the inflater's binding must be a PostPreviewBinding, or the cast
            // throws; both detail views are made visible before filling.
            val container = inflater.binding.tvApprovedPosts as PostPreviewBinding
            container.viewHider.visibility = View.VISIBLE
            container.containerDetails.visibility = View.VISIBLE
            container.textCaption.text = it.caption.toString()
            // Missing like and comment counts show as 0 after compact formatting.
            container.textLikesCount.text =
                AppUtils.formatCompactNumber((it.likeCount ?: 0).toLong())
            container.textCommentsCount.text =
                AppUtils.formatCompactNumber((it.commentsCount ?: 0).toLong())
            // Engagement rate is multiplied by 100 and truncated, so 0.1279 gives 12.79 and is
            // shown as "12%"; null shows "0%".
            container.textEngagementRate.text =
                "${((it.engagementRate ?: 0f) * 100).toInt()}%"
            MediaUtils.loadImageWithDefaultPlaceholder(
                container.imageViewPost,
                it.thumbnailUrl ?: it.mediaUrl.toString()
            )
            container.textPostDate.text =
                ToastUtils.formatTimestamp(it.timestamp, BRAND_TIME_ZONE)

            //click listeners
            container.imageViewClose.setOnClickListener(HideOnClickListener(container, 1))
            container.imageViewPost
                .setOnClickListener(PermalinkClickListener(it, container, 1))

            // Set platform image
            container.imageViewPlatform.setImageResource(
                if (accountPlatform == "FB")
                    R.drawable.ic_facebook_recreate
                else
                    R.drawable.ic_insta_primary
            )
            inflater.binding.root.invalidate()
        }

    }
}
