/*
 * Click handler for an info dialog whose text and title both follow the content type: engagement
 * wording for posts, completion rate wording for anything else.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipEngagementCompletion(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            if (fragment.isPostContent()) R.string.fragment_result_tooltips_engagement
            else R.string.fragment_result_tooltips_completion_rate,
            if (fragment.isPostContent()) R.string.engagement
            else R.string.fragment_result_completion_rate
        )
}
