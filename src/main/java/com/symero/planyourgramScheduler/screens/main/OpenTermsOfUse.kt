/*
 * Opens the terms-of-use address, stored in a string resource, through AppUtils.openUrl.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

suspend fun MainActivity.openTermsOfUse(view: View) {
    AppUtils.openUrl(this, resources.getString(R.string.plann_terms_of_use))
}
