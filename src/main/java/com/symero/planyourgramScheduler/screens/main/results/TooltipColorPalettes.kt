/*
 * Click handler that opens the color palettes info dialog, choosing post tooltip text for post
 * content and story text for anything else, under a fixed title.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipColorPalettes(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog(
            if (fragment.isPostContent()) R.string.fragment_result_tooltips_color_palettes
            else R.string.fragment_result_tooltips_color_palettes_story,
            R.string.fragment_result_palettes_title
        )
}
