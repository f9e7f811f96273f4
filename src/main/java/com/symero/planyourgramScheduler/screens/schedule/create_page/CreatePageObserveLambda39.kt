/*
 * Shows the stories aspect-ratio warning as a cancellable one-button bottom sheet, skipping the
 * show when one is already attached.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog

class CreatePageObserveLambda39(private val activity: CreatePageActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The lookup and the show call share the same tag string, so a repeat event is ignored
        // while the dialog is attached. Renaming only one of the two tags would let copies open.
        if (activity.supportFragmentManager.findFragmentByTag("STORIES_ASPECT_RATIO_WARNING_DIALOG_TAG") == null) {
            RegularBottomOneButtonDialog.newInstance(
                title = activity.getString(R.string.stories_aspect_ratio_warning),
                icon = R.drawable.ic_dialog_bottom_warning_red,
                subtitle = activity.getString(R.string.stories_aspect_ratio_warning_details),
                cancellable = true,
                grayButtonText = R.string.got_it
            ).show(activity.supportFragmentManager, "STORIES_ASPECT_RATIO_WARNING_DIALOG_TAG")
        }
    }
}
