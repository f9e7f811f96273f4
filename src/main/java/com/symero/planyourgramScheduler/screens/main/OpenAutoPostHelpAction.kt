package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal fun MainActivity.openAutoPostHelpAction(view: View) {
    // The active account's platform picks the page. Both LinkedIn kinds share one help page; any
    // unlisted or unknown platform falls back to the Instagram page.
    val url = when (mainViewModel.uiState.platform) {
        "TIKTOK" -> R.string.plann_auto_post_tiktok
        "PINTEREST" -> R.string.plann_auto_post_pinterest
        "LINKEDIN_PAGES",
        "LINKEDIN_PERSONAL" -> R.string.plann_auto_post_linkedin
        "YOUTUBE" -> R.string.plann_auto_post_youtube
        "FB" -> R.string.plann_auto_post_facebook
        else -> R.string.plann_auto_post_instagram
    }
    AppUtils.openUrl(this, resources.getString(url))
}
