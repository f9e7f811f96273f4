/*
 * Shows a two-option warning bottom sheet about cross-posting, shown with an empty tag. Only the
 * accent button gets a callback here: CreatePageObserveLambda3Callback saves with a redirect to a
 * Facebook copy.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog

class CreatePageObserveLambda3(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        RegularBottomTwoOptionsDialog.newInstance(
            icon = R.drawable.ic_dialog_bottom_warning_red,
            title = activity.getString(R.string.crosspost_warning),
            subtitle = activity.getString(R.string.crosspost_warning_details),
            accentButtonText = R.string.crosspost_save_and_redirect,
            grayButtonText = R.string.ok
        ).apply {
            // The this@ label is needed because, inside apply, plain this is the dialog, not the
            // observer.
            onAccentButtonCallback = CreatePageObserveLambda3Callback(this@CreatePageObserveLambda3.activity)
        }.show(
            activity.supportFragmentManager,
            ""
        )
    }
}
