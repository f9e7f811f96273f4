package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

/** The post-now warnings' learn more: the help pages. */
class CreatePageShowPostNowWarningDialog2(private val activity: CreatePageActivity) : () -> Unit {
    override fun invoke() = AppUtils.openUrl(activity, activity.getString(R.string.plann_help))
}
