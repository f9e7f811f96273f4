/*
 * Reports a download failure by posting a CreatePageRunnable, built from the activity and the
 * exception, to the main thread.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.screens.showMessage

class ShowDownloadErrorAction(private val activity: CreatePageActivity) : (Exception?) -> Unit {

    override fun invoke(e: Exception?) {
        activity.runOnUiThread(CreatePageRunnable(activity, e, 0))
    }

    companion object {
        /**
         * Shows the error text and hides the reach overlay, both through the activity's binding.
         */
        fun CreatePageActivity.showDownloadError(e: Exception?) = with(binding) {
            showMessage("download error ${e?.localizedMessage}")
            reachBinding.root.hide()
        }
    }

}
