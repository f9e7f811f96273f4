/*
 * Opens the blog address, read from string resources, through the shared URL helper.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal fun MainActivity.openBlogAction(view: View) {
    AppUtils.openUrl(this, resources.getString(R.string.plann_blog))
}
