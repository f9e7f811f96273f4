/*
 * Opens the tutorials page, whose address is held in string resources, through the shared URL
 * helper.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

// ==========================================
// Help / Resource Actions
// ==========================================
internal fun MainActivity.openTutorialsAction(view: View) {
    // The address is looked up on each call, so the current configuration's resource applies.
    AppUtils.openUrl(this, resources.getString(R.string.plann_tutorials))
}
