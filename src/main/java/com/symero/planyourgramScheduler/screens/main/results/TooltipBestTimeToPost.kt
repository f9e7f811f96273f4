/*
 * Click handler that opens the fragment's info dialog with the best-time-to-post tooltip text and
 * title; the clicked view is not read.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipBestTimeToPost(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            R.string.fragment_result_tooltips_best_time_to_post,
            R.string.fragment_result_best_time_to_post
        )
}
