/*
 * Passes the follower-location tooltip string resource and its label resource to the fragment's
 * showInfoDialog.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.R

internal fun ResultFragment.showFollowersLocationTooltip() {
    showInfoDialog(
        R.string.fragment_result_tooltips_followers_location,
        R.string.fragment_result_follower_location
    )
}
