/*
 * Passes the page-views tooltip string resource and its label resource to showInfoDialog.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.R

internal fun ResultFragment.showPageViewsTooltip() {
    showInfoDialog(
        R.string.fragment_result_tooltips_page_views,
        R.string.fragment_result_page_views
    )
}
