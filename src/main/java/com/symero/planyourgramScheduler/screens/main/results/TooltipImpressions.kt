/*
 * Click handler that shows the impressions info dialog, choosing post or story tooltip text by the
 * fragment's content type while the title stays fixed.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.view.View
import com.symero.planyourgramScheduler.R

class TooltipImpressions(private val fragment: ResultFragment) {
    operator fun invoke(view: View) =
        fragment.showInfoDialog( if (fragment.isPostContent())
            R.string.fragment_result_tooltips_impression
        else R.string.fragment_result_tooltips_impression_story,
            R.string.impressions)
}
