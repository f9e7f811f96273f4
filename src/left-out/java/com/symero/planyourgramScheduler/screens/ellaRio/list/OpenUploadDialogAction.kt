/*
 * Opens the upload dialog with settings taken from the view model's current state: a content type
 * chosen by platform, the remaining upload allowance and the target collection. It adds fixed post
 * and launch settings and shows the dialog in the fragment's child fragment manager.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.brand.getUploadedMediaTotal
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage
import upload.UploadConfigs

class OpenUploadDialogAction(private val fragment: EllaRioFragment) : () -> Unit {
    override fun invoke() {
        val state = fragment.viewModel.state
        // Only the exact string "YOUTUBE" limits uploads to videos; any other platform value
        // allows all content.
        val contentType = if (state.platform == "YOUTUBE") {
            UploadContentType.ONLY_VIDEOS
        } else {
            UploadContentType.ALL
        }
        val mediaUploadsCountLimit = state.mediaUploadsCountLimit
        val uploadedMediaTotal = state.currentBrand.getUploadedMediaTotal()
        // The upload limit is the remaining allowance clamped to 0..100, or 100 when no limit is
        // set. For example, a limit of 250 with 180 uploaded gives 70, 250 with 100 uploaded caps
        // at 100, and 250 with 300 uploaded gives 0.
        UploadConfigs
            .defaultConfig()
            .addUploadLimit(
                mediaUploadsCountLimit?.let {
                    (it - uploadedMediaTotal)
                        .coerceIn(0, 100)
                } ?: 100
            )
            .addCollectionId(state.onAddToCollectionId)
            .addContainerType(ContainerType.POST)
            .addIsGlobalLaunch(true)
            .addContentType(contentType)
            .addFromPage(UploadFromPage.MEDIA_COLLECTION)
            .let { UploadDialog.show(it, fragment.childFragmentManager) }
    }
}
