/*
 * Finishes the Dropbox files activity. DownloadCompleteAction passes it to the video upload limit
 * dialog.
 */
package com.symero.planyourgramScheduler.screens.dropbox

internal class ContainerStartDismissAction(
    private val activity: DropboxFilesActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
