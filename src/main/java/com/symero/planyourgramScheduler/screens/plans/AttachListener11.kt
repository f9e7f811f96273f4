/*
 * Opens the terms of use address from a string resource through AppUtils.openUrl, with the
 * activity as context.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

/** Opens the terms of use. */
class AttachListener11(val activity: PlansActivity): () -> Unit {
    override fun invoke() {
        AppUtils.openUrl(activity, activity.getString(R.string.plann_terms_of_use))
    }
}
