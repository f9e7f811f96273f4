/*
 * Shows a two-option warning dialog before a media item is deleted. Only the red button's callback
 * is set, and it runs DeleteMediaConfirmAction with the same id.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog

class DeleteMediaDialogAction(
    private val activity: CreatePageActivity,
    private val id: Int
) : () -> Unit {
    override fun invoke() {

        RegularWarningBottomTwoOptionsDialog.newInstance(
            activity.getString(R.string.schedule_delete_photo_dialog_title),
            activity.getString(R.string.schedule_delete_photo_dialog_description),
            R.string.delete,
            R.string.cancel,
        )
            .apply {
                // The id captured here makes the confirm step delete the item this dialog was
                // opened for.
                onRedButtonCallback = DeleteMediaConfirmAction(this@DeleteMediaDialogAction.activity, this@DeleteMediaDialogAction.id)
            }
            .show(activity.supportFragmentManager, "")
    }
}
