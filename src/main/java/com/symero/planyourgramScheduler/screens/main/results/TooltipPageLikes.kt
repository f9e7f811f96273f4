/*
 * Click handler that opens the fragment's info dialog with the page likes tooltip text under the
 * page likes growth title, ignoring the clicked view.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipPageLikes(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            R.string.fragment_result_tooltips_page_likes,
            R.string.fragment_result_page_likes_growth
        )
}
