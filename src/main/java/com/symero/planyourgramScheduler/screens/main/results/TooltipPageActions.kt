/*
 * Click handler that opens the fragment's info dialog with the page actions tooltip text and
 * title; the clicked view is not read.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipPageActions(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            R.string.fragment_result_tooltips_page_actions,
            R.string.fragment_result_page_actions
        )

}
