/*
 * Chooses between the upload dialog and the upload-limit dialog by comparing the brand's uploaded
 * media total with the limit held in the view model state.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero

class AddMediaLimitAction(private val activity: CreatePageActivity) :
    () -> Unit {
    override fun invoke() {

        val viewModel = activity.viewModel
        val total = getUploadedMediaTotal(viewModel.state.brand)
        val maxUploadLimit = viewModel.state.mediaUploadsLimit



        // A null limit means no cap, so the upload dialog opens. For example, a total of 10 with a
        // limit of 10 shows the limit dialog, while a total of 9 does not.
        if (maxUploadLimit != null && total >= maxUploadLimit) {


            MediaUtils.showMediaUploadLimitDialog(
                activity,
                activity.viewModel.state.subscriptionType,
                activity.viewModel.state.mediaUploadsLimit.intOrZero(),
                activity.supportFragmentManager
            )


        } else {

            activity
                .uploadDialogDelegate
                ?.show()

        }

    }
}
