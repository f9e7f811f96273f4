/*
 * On a click, shows a cancellable one-button info bottom sheet with the info_facebook_cross_post
 * text and a "got it" button. The clicked view is not used, and the dialog is shown with an empty
 * tag.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

class SetListenersInfoClickAction(private val activity: CreatePageActivity) {

    operator fun invoke(view: View) {
        RegularBottomOneButtonDialog
            .newInstance(
                title = activity.getString(R.string.info),
                icon = R.drawable.ic_dialog_bottom_info,
                subtitle = activity.getString(R.string.info_facebook_cross_post),
                cancellable = true,
                grayButtonText = R.string.got_it,
            )
            .show(activity.supportFragmentManager, "")
    }
}
