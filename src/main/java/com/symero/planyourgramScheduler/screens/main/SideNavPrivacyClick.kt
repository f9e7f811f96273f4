/*
 * Opens the URL held in the plann_privacy_policy string resource through AppUtils.openUrl, with no
 * runIfOnline wrapper around the call.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal class SideNavPrivacyClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        AppUtils.openUrl(activity, activity.resources.getString(R.string.plann_privacy_policy))
    }
}
