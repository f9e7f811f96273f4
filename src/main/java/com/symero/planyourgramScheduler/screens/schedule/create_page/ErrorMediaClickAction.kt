/*
 * Opens, through AppUtils.openUrl, the URL held in the string resource that the activity's
 * errorMediaLabelRes returns.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.utils.AppUtils

class ErrorMediaClickAction(private val activity: CreatePageActivity) :
    () -> Unit {
    override fun invoke() {
        AppUtils
            .openUrl(
                context = activity,
                url = activity.getString(activity.errorMediaLabelRes())
            )
    }
}
