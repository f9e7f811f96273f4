/*
 * Sets the loading flag, then has MediaUtils load the image at mediaUrl for saving, passing the
 * activity's failure handler before its success handler.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.net.Uri
import com.symero.planyourgramScheduler.utils.MediaUtils

class DownloadMediaAction(
    private val activity: CreatePageActivity,
    private val mediaUrl: String
) : () -> Unit {
    override fun invoke() {

        activity.viewModel.isLoading.value = true

        MediaUtils.loadImageForSaving(
            activity,
            Uri.parse(mediaUrl),
            activity.downloadMediaFailure(),
            activity.downloadMediaSuccess()
        )

    }
}
