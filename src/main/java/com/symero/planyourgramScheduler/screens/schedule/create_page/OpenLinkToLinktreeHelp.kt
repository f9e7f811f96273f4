/*
 * Resolves the Linktree grid help link from string resources and opens it with AppUtils in a
 * custom tab or browser.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal fun CreatePageActivity.openLinkToLinktreeHelp() {
    val helpUrl = getString(R.string.link_linktree_help_ig_grid)
    AppUtils.openUrlInCustomTabOrBrowser(this, helpUrl)
}
