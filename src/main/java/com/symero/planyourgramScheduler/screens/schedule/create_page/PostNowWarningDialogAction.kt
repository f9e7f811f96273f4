package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.utils.AppUtils

/** Opens the post-now warning link from the string resource chosen by the activity. */
internal class PostNowWarningDialogAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        // The resource chosen by postNowWarningMessageRes is read as a URL and opened, not shown
        // as text.
        val supportUrl = activity.getString(CreatePageActivity.postNowWarningMessageRes(activity))
        AppUtils.openUrl(activity, supportUrl)
    }
}
