/*
 * Finishes the Dropbox files activity when run, without setting any result here.
 */
package com.symero.planyourgramScheduler.screens.dropbox

internal class VideoInvalidFinishAction(
    private val activity: DropboxFilesActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
