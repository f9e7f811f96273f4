/*
 * Opens the trends page, whose address comes from string resources, through the URL helper.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal fun MainActivity.openTrendsAction(view: View) {
    AppUtils.openUrl(this, resources.getString(R.string.plann_reels_tik_tok_trends))
}
