/*
 * Marks the YouTube visibility block in the note section as in error or normal from an observed
 * flag. True paints the title red, swaps in the error ripple background and posts a
 * CreatePageActionRunnable on the scroll view. False restores the primary colour and the shared
 * block ripple.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda
import com.symero.planyourgramScheduler.R

internal class ObserveLambda28(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        with(activity.binding.noteBinding) {
            tvYoutubeVisibilityTitle.setTextColor(
                ContextCompat.getColor(
                    activity,
                    when (b!!) {
                        true -> R.color.red
                        else -> R.color.colorPrimary
                    }
                )
            )
            blockYoutubeVisibility.setBackgroundResource(
                if (b == true)
                    R.drawable.ripple_create_page_youtube_visibility_block_error
                else
                    R.drawable.ripple_create_page_blocks
            )
            if (b == true) {
                // Posting queues the runnable to run later on the UI thread instead of running it
                // inside this restyling pass.
                activity.binding.scrollView.post(CreatePageActionRunnable(activity, 0))
            }
        }
    }

    companion object {
        /**
         * arrowScroll moves the scroll view one step in the given direction and returns whether it
         * handled the move; that result is discarded here.
         */
        private fun scrollToSectionBody(activity: CreatePageActivity) {
            // 130 == View.FOCUS_DOWN
            activity.binding.scrollView.arrowScroll(130)
        }

        fun scrollToSection(activity: CreatePageActivity) =
            scrollToSectionBody(activity)
    }
}
