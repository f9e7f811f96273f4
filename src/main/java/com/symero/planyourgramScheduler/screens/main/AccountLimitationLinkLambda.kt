package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

/**
 * Click listener lambda that opens the desktop login page in the device browser.
 *
 * When triggered, the URL from the string resources is opened
 * from the provided activity using [AppUtils.openUrl].
 *
 * @param activity Activity used to resolve the URL and launch the browser intent.
 */
internal class AccountLimitationLimitLambda(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Invoked automatically when the link is clicked.
     */
    override fun invoke() {
        // The URL comes from a string resource, so changing the target page needs no code change
        // here.
        AppUtils.openUrl(
            context = activity,
            url = activity.getString(R.string.plann_desktop_login_page)
        )
    }
}
