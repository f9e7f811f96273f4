package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

/**
 * Click handler that shows a one-button info dialog about cross-posting to Facebook; the view
 * argument is ignored, so one instance can serve any view.
 */
class SetListenersInfoClickAction(private val activity: CreatePageActivity) {

    operator fun invoke(view: View) {
        RegularBottomOneButtonDialog
            .newRegularBottomDialog(
                title = activity.getString(R.string.info),
                iconId = R.drawable.ic_dialog_bottom_info,
                description = activity.getString(R.string.info_facebook_cross_post),
                showCloseIcon = true,
                trailingButtonLabelResId = R.string.got_it,
            )
            .show(activity.supportFragmentManager, "")
    }
}
