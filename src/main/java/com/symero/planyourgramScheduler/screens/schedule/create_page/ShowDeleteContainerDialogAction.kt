/*
 * Asks the user to confirm deleting the current container and forwards the choice to the view
 * model. If the activity was opened with EXTRA_FROM_MEDIA_COLLECTION, a generic two-button warning
 * built from the given title and description ids offers only permanent deletion. Otherwise,
 * DeleteContainerDialog also offers moving to on hold, which calls deleteContainer(false).
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog

class ShowDeleteContainerDialogAction(
    private val activity: CreatePageActivity,
    private val title: Int,
    private val description: Int
) : () -> Unit {

    override fun invoke() {
        // The extra defaults to false when it is absent, so the DeleteContainerDialog branch is
        // the default.
        if (activity.intent.getBooleanExtra("EXTRA_FROM_MEDIA_COLLECTION", false)) {
            val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(activity.getString(title),
                activity.getString(description),
                R.string.delete, R.string.cancel)
            dialog.onRedButtonCallback = {
                activity.viewModel.deleteContainer(true)
            }
            dialog.show(activity.supportFragmentManager, "")
        } else {
            val dialog =
                DeleteContainerDialog.newInstance(activity.containerType,
                    1, false)
            dialog.onDeletePermanently = {
                activity.viewModel.deleteContainer(true)
            }
            dialog.onMoveToOnHold = {
                activity.viewModel.deleteContainer(false)
            }
            dialog.show(activity.supportFragmentManager, "")
        }
    }

}
