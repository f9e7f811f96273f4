/*
 * Opens the URL held in the plann_help string resource through AppUtils.openUrl, with no
 * runIfOnline wrapper, unlike the contact click.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal class SideNavHelpClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        AppUtils.openUrl(activity, activity.resources.getString(R.string.plann_help))
    }
}
