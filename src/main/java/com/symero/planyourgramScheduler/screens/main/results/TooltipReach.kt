/*
 * Click handler that shows the reach info dialog, choosing post or story tooltip text by content
 * type while keeping the reach title fixed.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipReach(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            if (fragment.isPostContent()) R.string.fragment_result_tooltips_reach
            else R.string.fragment_result_tooltips_reach_story,
            R.string.reach)
}
