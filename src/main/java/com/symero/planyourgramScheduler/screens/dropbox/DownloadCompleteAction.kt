/*
 * Handles a file that has finished downloading from Dropbox. It checks the plan's monthly media
 * cap, counts the file and checks the video limit. It then either adds the file to the image
 * picker at the selected slot, or starts a ContainerService upload and sets the activity result.
 * The counters, pending file and result bundle belong to the activity, so this must run exactly
 * once for each finished file.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import java.io.File

internal class DownloadCompleteAction(
    private val activity: DropboxFilesActivity,
    private val result: File,
) : () -> Unit {

    override fun invoke() {
        // A null limit skips only the media-cap check; the video check below still runs.
        val cropMediaLimit = activity.viewModel.planLimits().mediaPerMonth

        if (cropMediaLimit != null) {
            val actualTotal = activity.totalCount
            val alreadyDownloaded = activity.downloadedCount

            // For example, totalCount 5 with downloadedCount 5 blocks the file. On this path the
            // counter is not incremented.
            if (actualTotal <= alreadyDownloaded) {
                // Limit reached — delete this file and show the media limit dialog
                result.delete()
                MediaUtils.showMediaUploadLimitDialog(
                    activity.applicationContext,
                    activity.viewModel.subscriptionType(),
                    cropMediaLimit.intOrZero(),
                    activity.supportFragmentManager,
                )
                return
            }
        }

        // Incremented before the video check; the check leaves this file out of the count so it
        // is counted once, and with maxMediaCount 10 and nine earlier files a tenth video gives 1 + 9.
        activity.downloadedCount++

        val filePaths = ArrayList<String>().apply {
            add(result.absolutePath)
        }

        // This counts the files before this one; with downloadedCount now 4, it is 3.
        val totalContainerCount = activity.downloadedCount - 1

        // filterNot gives 1 for a video and 0 for an image, so an image trips this only when the
        // earlier files already exceed maxMediaCount.
        if (
            filePaths.filterNot { MediaUtils.isImagePath(it) }.size + totalContainerCount > activity.maxMediaCount
        ) {
            MediaUtils.showVideoUploadLimitDialog(
                activity,
                activity.viewModel.videosPerMonthLimit(),
                activity.viewModel.subscriptionType(),
                activity.supportFragmentManager,
                ContainerStartDismissAction(activity),
            )
        } else if (activity.selectedIndex > -1) {
            // The picker branch keeps the file as pending and passes the external Pictures
            // directory, the post id and the source tag.
            activity.pendingFile = result
            activity.imagePickerController.addMedia(
                activity.selectedIndex,
                filePaths,
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                activity.postId,
                "dropbox",
            )
        } else {
            activity.pendingFile = result
            // The fifth parameter (the user) keeps its default
            activity.startService(
                ContainerService.createUploadServiceIntent(
                    activity.applicationContext,
                    filePaths,
                    false,
                    activity.mediaTypes,
                    null,
                    activity.postId,
                    activity.pageId,
                    "dropbox",
                    activity.captionText,
                )
            )
            // This flag tells the caller that media were uploaded. Whether the activity closes
            // depends on finishOnResult.
            activity.resultIntentBundle.putBoolean("EXTRA_HAS_UPLOADED_MEDIAS", true)
            activity.setResult(Activity.RESULT_OK, Intent().putExtras(activity.resultIntentBundle))
            if (activity.finishOnResult) activity.finish()
        }
    }
}
