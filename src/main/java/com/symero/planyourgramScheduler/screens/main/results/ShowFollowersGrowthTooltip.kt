/*
 * Passes the follower-growth tooltip string resource and its label resource to the fragment's
 * showInfoDialog.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.R

internal fun ResultFragment.showFollowersGrowthTooltip() {
    showInfoDialog(
        R.string.fragment_result_tooltips_followers_growth,
        R.string.fragment_result_follower_growth
    )
}
